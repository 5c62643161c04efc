/*
 * Wraps layout obj_0grid_center in a binding that exposes no view fields of its own, so callers
 * reach the views only through the ViewDataBinding base, for example getRoot(). The inflate
 * overloads build the tree and the bind overloads attach to one already inflated. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate.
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

public abstract class Obj0gridCenterBinding extends ViewDataBinding {
    protected Obj0gridCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static Obj0gridCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0gridCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0gridCenterBinding>inflate(inflater, R.layout.obj_0grid_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0gridCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0gridCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false leaves the new tree detached, and its root layout
        // parameters are not derived from any container.
        return DataBindingUtil.<Obj0gridCenterBinding>inflate(inflater, R.layout.obj_0grid_center, null, false, bindingComponent);
    }
    public static Obj0gridCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0gridCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here decides which binding the mapper builds, so it must match the
        // layout the view came from.
        return (Obj0gridCenterBinding)bind(bindingComponent, view, R.layout.obj_0grid_center);
    }
}
