/*
 * Gives typed access to the single ImageView, headericon, in the obj_headericon layout. Instances
 * come from inflate, which builds R.layout.obj_headericon, or from bind, which wraps a view that
 * already exists. Each overload without a component argument forwards to its sibling with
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
import android.widget.ImageView;

public abstract class ObjHeadericonBinding extends ViewDataBinding {
    /**
     * This is an ImageView here, while other bindings in this package use the same name for a
     * TextView, so code shared between them cannot treat the field the same way.
     */
    @NonNull
    public final ImageView headericon;
    protected ObjHeadericonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView headericon) {
        // Base-class setup runs before the ImageView reference is stored, and the reference is
        // kept exactly as passed.
        super(bindingComponent, root, localFieldCount);
        this.headericon = headericon;
    }
    @NonNull
    public static ObjHeadericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjHeadericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.obj_headericon under root. The inflated view is attached to root only
        // when root is non-null and attachToRoot is true.
        return DataBindingUtil.<ObjHeadericonBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_headericon, root, attachToRoot, component);
    }
    @NonNull
    public static ObjHeadericonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjHeadericonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses a null parent and false, so the returned binding's root view is left detached and
        // without parent layout parameters.
        return DataBindingUtil.<ObjHeadericonBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_headericon, null, false, component);
    }
    public static ObjHeadericonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjHeadericonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for a view that is already inflated, then casts the result to this
        // type for the obj_headericon layout id.
        return (ObjHeadericonBinding)bind(component, view, com.pelsazo.hyquick.R.layout.obj_headericon);
    }
}
