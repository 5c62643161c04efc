/*
 * Binds the obj_listobj_xdnomore layout, whose one exposed view is the textView25 TextView. The
 * inflate overloads create a fresh tree and bind wraps an existing one. The overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent() and forward to those that name
 * R.layout.obj_listobj_xdnomore.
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

public abstract class ObjListobjXdnomoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView25;

    protected ObjListobjXdnomoreBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView textView25
    ) {
        // The superclass records the root view and localFieldCount, and it must be called before
        // textView25 is stored.
        super(bindingComponent, root_, localFieldCount);
        this.textView25 = textView25;
    }

    @NonNull
    public static ObjListobjXdnomoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjXdnomoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjXdnomoreBinding>inflate(inflater, R.layout.obj_listobj_xdnomore, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjXdnomoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjXdnomoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the tree is built detached, and its top view gets no layout parameters
        // derived from a parent.
        return DataBindingUtil.<ObjListobjXdnomoreBinding>inflate(inflater, R.layout.obj_listobj_xdnomore, null, false, bindingComponent);
    }

    public static ObjListobjXdnomoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjXdnomoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the inherited ViewDataBinding result; view should come from
        // obj_listobj_xdnomore, since that id tells the library which binding to build.
        return (ObjListobjXdnomoreBinding)bind(bindingComponent, view, R.layout.obj_listobj_xdnomore);
    }
}
