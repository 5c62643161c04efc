/*
 * Wraps the obj_xiangdao layout in a binding that exposes no child views, only the root that
 * ViewDataBinding holds. The overloads without a component look up DataBindingUtil's default
 * component and forward it to the fuller overload, which hands the layout resource to
 * DataBindingUtil or ViewDataBinding.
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

public abstract class ObjXiangdaoBinding extends ViewDataBinding {
    /**
     * Passes the component, root view and local field count unchanged to ViewDataBinding, because
     * this class keeps no fields of its own.
     */
    protected ObjXiangdaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount
);
    }
    @NonNull
    public static ObjXiangdaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjXiangdaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new view is added to root. When it is false, a non-null
        // root still supplies the layout parameters.
        return DataBindingUtil.<ObjXiangdaoBinding>inflate(inflater, R.layout.obj_xiangdao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjXiangdaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjXiangdaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the caller must add getRoot() to a view tree itself.
        return DataBindingUtil.<ObjXiangdaoBinding>inflate(inflater, R.layout.obj_xiangdao, null, false, bindingComponent);
    }
    public static ObjXiangdaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjXiangdaoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from obj_xiangdao, and casts the general ViewDataBinding that
        // comes back to this type.
        return (ObjXiangdaoBinding)bind(bindingComponent, view, R.layout.obj_xiangdao);
    }
}
