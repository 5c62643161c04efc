/*
 * Binds the obj_fs_edit_fsloading layout but holds no views in fields, so callers reach the
 * inflated tree only through getRoot() inherited from ViewDataBinding. Each inflate and bind
 * overload reaches DataBindingUtil with this layout id. It uses the default DataBindingComponent
 * when none is passed and casts the result to this class.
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

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditFsloadingBinding extends ViewDataBinding {
    /**
     * Takes nothing beyond what ViewDataBinding needs, since no views are kept in fields.
     */
    protected ObjFsEditFsloadingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ObjFsEditFsloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ObjFsEditFsloadingBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditFsloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new root view to root during inflation; false only borrows
        // root's layout parameters.
        return (ObjFsEditFsloadingBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_fsloading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsEditFsloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return ObjFsEditFsloadingBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ObjFsEditFsloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, leaving the root view detached.
        return (ObjFsEditFsloadingBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_fsloading, null, false, bindingComponent);
    }
    public static ObjFsEditFsloadingBinding bind(@NonNull View view) {
        return ObjFsEditFsloadingBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditFsloadingBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view tree instead of inflating a new one.
        return (ObjFsEditFsloadingBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_fsloading);
    }

}
