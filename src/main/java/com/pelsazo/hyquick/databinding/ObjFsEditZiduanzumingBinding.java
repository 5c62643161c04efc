/*
 * Gives direct, typed access to the three TextViews of the obj_fs_edit_ziduanzuming layout: cn,
 * iconMore and xuanicon. The fields are final and are assigned once at construction. The binding
 * is obtained either by inflating the layout into a new tree or by binding an already inflated
 * tree. Overloads missing a component substitute DataBindingUtil.getDefaultComponent(), and the
 * one missing a parent uses a null root and false before delegating.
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

public abstract class ObjFsEditZiduanzumingBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView iconMore;
    @NonNull
    public final TextView xuanicon;

    /**
     * The component, root view and binding index are passed up to ViewDataBinding first; the three
     * TextViews are then stored.
     */
    protected ObjFsEditZiduanzumingBinding(DataBindingComponent component, View view, int bindingIndex, TextView cn, TextView iconMore, TextView xuanicon) {
        super(component, view, bindingIndex);
        this.cn = cn;
        this.iconMore = iconMore;
        this.xuanicon = xuanicon;
    }

    @NonNull
    public static ObjFsEditZiduanzumingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditZiduanzumingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ObjFsEditZiduanzumingBinding>inflate(inflater, R.layout.obj_fs_edit_ziduanzuming, root, attachToRoot, component);
    }

    @NonNull
    public static ObjFsEditZiduanzumingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditZiduanzumingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The returned tree has no parent and no layout params derived from one, so the caller
        // must add it somewhere.
        return DataBindingUtil.<ObjFsEditZiduanzumingBinding>inflate(inflater, R.layout.obj_fs_edit_ziduanzuming, null, false, component);
    }

    public static ObjFsEditZiduanzumingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditZiduanzumingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The binding is resolved under R.layout.obj_fs_edit_ziduanzuming and is then cast to this
        // type.
        return (ObjFsEditZiduanzumingBinding)bind(component, view, R.layout.obj_fs_edit_ziduanzuming);
    }
}
