/*
 * Binds the obj_list_content layout, which exposes no view fields, so callers reach its contents
 * through the base class root view. The inflate overloads differ only in whether a parent, attach
 * flag or DataBindingComponent is given. All of them end in DataBindingUtil.inflate with
 * R.layout.obj_list_content, and bind wraps an existing view of that layout.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class ObjListContentBinding extends android.databinding.ViewDataBinding {

    /**
     * With no views to keep, this only forwards the component, root and local field count to
     * ViewDataBinding.
     */
    protected ObjListContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ObjListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root as part of this call.
     */
    @NonNull
    public static ObjListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListContentBinding>inflate(inflater, R.layout.obj_list_content,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The null parent and false flag mean layout params from a parent are not applied, and the
     * caller attaches the view.
     */
    @NonNull
    public static ObjListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListContentBinding>inflate(inflater, R.layout.obj_list_content,
                null, false, bindingComponent);
    }

    public static ObjListContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Assumes view was inflated from R.layout.obj_list_content, since the result is cast to
        // this type.
        return (ObjListContentBinding)bind(bindingComponent, view, R.layout.obj_list_content);
    }
}
