/*
 * Gives typed access to four views of layout obj_fs_show_yangyuliushuixian: the TextViews cn,
 * iconMore and setupName, and the LinearLayout linear. Instances come only from the static inflate
 * and bind methods, since the class is abstract. All four inflate overloads funnel into
 * DataBindingUtil.inflate with this layout id and then cast. The two bind overloads call
 * ViewDataBinding's bind for an existing view. Where no DataBindingComponent is supplied,
 * DataBindingUtil.getDefaultComponent() fills it in.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowYangyuliushuixianBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView iconMore;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final TextView setupName;

    /**
     * Three parameters share the TextView type, so argument order alone decides which view lands
     * in cn, iconMore or setupName. n goes on to ViewDataBinding unchanged.
     */
    protected ObjFsShowYangyuliushuixianBinding(DataBindingComponent dc, View root, int n, TextView cn, TextView iconMore, LinearLayout linear, TextView setupName) {
        super(dc, root, n);
        this.cn = cn;
        this.iconMore = iconMore;
        this.linear = linear;
        this.setupName = setupName;
    }

    @NonNull
    public static ObjFsShowYangyuliushuixianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowYangyuliushuixianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated layout to root. With false, root only lends its
        // layout params.
        return (ObjFsShowYangyuliushuixianBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_yangyuliushuixian, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsShowYangyuliushuixianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowYangyuliushuixianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false leaves the view parentless. The caller must attach it before it
        // is shown.
        return (ObjFsShowYangyuliushuixianBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_yangyuliushuixian, null, false, bindingComponent);
    }

    public static ObjFsShowYangyuliushuixianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsShowYangyuliushuixianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view having been inflated from obj_fs_show_yangyuliushuixian, since
        // that id selects the binding class returned.
        return (ObjFsShowYangyuliushuixianBinding) bind(bindingComponent, view, R.layout.obj_fs_show_yangyuliushuixian);
    }
}
