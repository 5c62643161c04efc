/*
 * Creates or attaches a typed binding for the obj_index_more2 layout, which exposes no child views
 * of its own. Every inflate overload ends in DataBindingUtil.inflate with that layout id, and
 * every bind overload ends in the inherited bind lookup. The shorter forms fill in the default
 * binding component before delegating.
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

public abstract class ObjIndexMore2Binding extends ViewDataBinding {
    /**
     * localFieldCount sizes the observable-field slots kept by the ViewDataBinding superclass;
     * this class adds no state of its own.
     */
    protected ObjIndexMore2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With a non-null root and attachToRoot false, the root only supplies layout params; with
     * true, the new view is also added to it.
     */
    @NonNull
    public static ObjIndexMore2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjIndexMore2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjIndexMore2Binding>inflate(inflater, R.layout.obj_index_more2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjIndexMore2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjIndexMore2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjIndexMore2Binding>inflate(inflater, R.layout.obj_index_more2, null, false, bindingComponent);
    }

    public static ObjIndexMore2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when the view is the root of an obj_index_more2 layout, because the
     * lookup is keyed by that layout id.
     */
    public static ObjIndexMore2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjIndexMore2Binding)bind(bindingComponent, view, R.layout.obj_index_more2);
    }
}
