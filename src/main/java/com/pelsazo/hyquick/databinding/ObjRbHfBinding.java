/*
 * Exposes the two TextViews of the obj_rb_hf layout, acthf and hfnr, and offers static factories
 * that inflate that layout or bind to a view already inflated from it. The inflate overloads end
 * in DataBindingUtil.inflate and the bind overloads in ViewDataBinding's bind, both keyed by
 * obj_rb_hf. Any overload missing a component argument passes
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

public abstract class ObjRbHfBinding extends ViewDataBinding {
    @NonNull
    public final TextView acthf;
    @NonNull
    public final TextView hfnr;
    protected ObjRbHfBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView acthf, TextView hfnr
    ) {
        // localFieldCount sizes the base class's observer slots; both TextViews are then kept as
        // final fields.
        super(bindingComponent, root, localFieldCount);
        this.acthf = acthf;
        this.hfnr = hfnr;
    }
    @NonNull
    public static ObjRbHfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjRbHfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null root and false give a detached tree; add getRoot() to a parent before it can be
        // shown.
        return DataBindingUtil.<ObjRbHfBinding>inflate(inflater, R.layout.obj_rb_hf, null, false, bindingComponent);
    }
    @NonNull
    public static ObjRbHfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjRbHfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot true receives the view as a child; with false it only
        // supplies layout parameters.
        return DataBindingUtil.<ObjRbHfBinding>inflate(inflater, R.layout.obj_rb_hf, root, attachToRoot, bindingComponent);
    }
    public static ObjRbHfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjRbHfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from obj_rb_hf fits this cast from the base ViewDataBinding.
        return (ObjRbHfBinding)bind(bindingComponent, view, R.layout.obj_rb_hf);
    }
}
