/*
 * Binds the views of the obj_fs_edit_xiangmujihuiguanlian layout to typed fields, so callers reach
 * them without looking up ids. Every factory ends in DataBindingUtil: the inflate overloads build
 * a new view tree from that layout, and bind wraps a tree that already exists. The shorter
 * overloads only add the default component, or a null root, and then delegate. The three view
 * fields are final and are set once, in the constructor.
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

public abstract class ObjFsEditXiangmujihuiguanlianBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final View jiantou;
    @NonNull
    public final TextView xiangmujihuiguanlian;

    /**
     * A concrete subclass supplies the three child views; the component, root view and binding
     * index go to ViewDataBinding before the fields are stored.
     */
    protected ObjFsEditXiangmujihuiguanlianBinding(DataBindingComponent component, View view, int bindingIndex, TextView cn, View jiantou, TextView xiangmujihuiguanlian) {
        super(component, view, bindingIndex);
        this.cn = cn;
        this.jiantou = jiantou;
        this.xiangmujihuiguanlian = xiangmujihuiguanlian;
    }

    @NonNull
    public static ObjFsEditXiangmujihuiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditXiangmujihuiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ObjFsEditXiangmujihuiguanlianBinding>inflate(inflater, R.layout.obj_fs_edit_xiangmujihuiguanlian, root, attachToRoot, component);
    }

    @NonNull
    public static ObjFsEditXiangmujihuiguanlianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditXiangmujihuiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null root with false returns a detached tree that has no layout params from a parent,
        // so the caller must add it to a container.
        return DataBindingUtil.<ObjFsEditXiangmujihuiguanlianBinding>inflate(inflater, R.layout.obj_fs_edit_xiangmujihuiguanlian, null, false, component);
    }

    public static ObjFsEditXiangmujihuiguanlianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditXiangmujihuiguanlianBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The binding is resolved against this layout's id and then cast down to this type.
        return (ObjFsEditXiangmujihuiguanlianBinding)bind(component, view, R.layout.obj_fs_edit_xiangmujihuiguanlian);
    }
}
