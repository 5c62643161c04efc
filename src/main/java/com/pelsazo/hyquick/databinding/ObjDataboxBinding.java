/*
 * Wraps the obj_databox layout in a typed handle exposing one LinearLayout, main, which callers
 * can fill or style. All six static overloads go through DataBindingUtil or ViewDataBinding with
 * this layout id. Where no component is passed, DataBindingUtil.getDefaultComponent() is used.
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
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ObjDataboxBinding extends ViewDataBinding {
    /**
     * A LinearLayout rather than a TextView, so callers can add child views to it; it is final and
     * non-null.
     */
    @NonNull
    public final LinearLayout main;
    /**
     * Forwards the binding state to ViewDataBinding, then keeps the container reference.
     */
    protected ObjDataboxBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , LinearLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
    }
    /**
     * With attachToRoot true the layout is added to root; with false, root only lends layout
     * parameters.
     */
    @NonNull
    public static ObjDataboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjDataboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDataboxBinding>inflate(inflater, R.layout.obj_databox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjDataboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Root is fixed to null and attachToRoot to false, so the returned view stays unattached.
     */
    @NonNull
    public static ObjDataboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDataboxBinding>inflate(inflater, R.layout.obj_databox, null, false, bindingComponent);
    }
    public static ObjDataboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casting is valid only for a view whose layout is obj_databox, the id passed to bind.
     */
    public static ObjDataboxBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjDataboxBinding)bind(bindingComponent, view, R.layout.obj_databox);
    }
}
