/*
 * Wraps layout obj_fs_show_zhuguan, exposing the TextViews cn and zhuguan. Callers never construct
 * it directly. inflate builds the view through DataBindingUtil.inflate with this layout id, and
 * bind attaches to an existing view through ViewDataBinding's bind. Both paths cast the returned
 * binding to this type. When no DataBindingComponent is passed,
 * DataBindingUtil.getDefaultComponent() is used, which may be null.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowZhuguanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView zhuguan;

    /**
     * Subclass-only constructor. n goes to ViewDataBinding as is, and the two TextViews are fixed
     * in final fields.
     */
    protected ObjFsShowZhuguanBinding(DataBindingComponent dc, View root, int n, TextView cn, TextView zhuguan) {
        super(dc, root, n);
        this.cn = cn;
        this.zhuguan = zhuguan;
    }

    @NonNull
    public static ObjFsShowZhuguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowZhuguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root. With false and a non-null root, only root's
        // layout params are used.
        return (ObjFsShowZhuguanBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_zhuguan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsShowZhuguanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowZhuguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null root and false leave the view detached. Add it to a parent before it can be shown.
        return (ObjFsShowZhuguanBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_zhuguan, null, false, bindingComponent);
    }

    public static ObjFsShowZhuguanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsShowZhuguanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must have been inflated from obj_fs_show_zhuguan, or the layout id given here will
        // not select this binding type.
        return (ObjFsShowZhuguanBinding) bind(bindingComponent, view, R.layout.obj_fs_show_zhuguan);
    }
}
