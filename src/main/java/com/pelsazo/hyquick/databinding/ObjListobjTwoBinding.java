/*
 * Binds the obj_listobj_two layout, exposing its two TextViews as t1 and t2. Construction goes
 * only through the static factories: inflate creates the view tree from R.layout.obj_listobj_two
 * and bind wraps a tree that already exists. The overloads lacking a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ObjListobjTwoBinding extends ViewDataBinding {

    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t2;

    /**
     * t1 and t2 share a type, so swapping them in a call would compile and silently bind each
     * field to the other view.
     */
    protected ObjListobjTwoBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView t1, TextView t2
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.t1 = t1;
        this.t2 = t2;
    }

    @NonNull
    public static ObjListobjTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root; false with a non-null root only borrows root's
        // layout parameters.
        return DataBindingUtil.<ObjListobjTwoBinding>inflate(inflater, R.layout.obj_listobj_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjTwoBinding>inflate(inflater, R.layout.obj_listobj_two, null, false, bindingComponent);
    }

    public static ObjListobjTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a tree inflated from obj_listobj_two; the cast narrows the
        // superclass return type.
        return (ObjListobjTwoBinding)bind(bindingComponent, view, R.layout.obj_listobj_two);
    }
}
