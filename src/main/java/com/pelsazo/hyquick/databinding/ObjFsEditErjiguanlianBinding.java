/*
 * Gives typed access to views of the obj_fs_edit_erjiguanlian layout through five final fields:
 * three TextViews and two plain Views. The inflate overloads differ only in whether a parent and a
 * DataBindingComponent are given. A missing component becomes DataBindingUtil's default, and every
 * path casts the DataBindingUtil result to this class.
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

public abstract class ObjFsEditErjiguanlianBinding extends ViewDataBinding {
    @NonNull
    public final TextView add;
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView erjiguanlian;
    @NonNull
    public final View jiantou;
    /**
     * This field shares its name with the parameter of the bind methods below, but those methods
     * are static and never touch it.
     */
    @NonNull
    public final View view;

    /**
     * Stores views already resolved from the inflated tree. The fields are final, so they stay
     * fixed for the life of this binding.
     */
    protected ObjFsEditErjiguanlianBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView add
        , TextView cn
        , TextView erjiguanlian
        , View jiantou
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.cn = cn;
        this.erjiguanlian = erjiguanlian;
        this.jiantou = jiantou;
        this.view = view;
    }

    @NonNull
    public static ObjFsEditErjiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ObjFsEditErjiguanlianBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditErjiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters even when attachToRoot is false. When attachToRoot is
        // true, the new root view is also added to root.
        return (ObjFsEditErjiguanlianBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_erjiguanlian, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditErjiguanlianBinding inflate(@NonNull LayoutInflater inflater) {
        return ObjFsEditErjiguanlianBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditErjiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the returned root view is detached and its XML layout parameters are not
        // applied.
        return (ObjFsEditErjiguanlianBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_erjiguanlian, null, false, bindingComponent);
    }
    public static ObjFsEditErjiguanlianBinding bind(@NonNull View view) {
        return ObjFsEditErjiguanlianBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditErjiguanlianBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditErjiguanlianBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_erjiguanlian);
    }

}
