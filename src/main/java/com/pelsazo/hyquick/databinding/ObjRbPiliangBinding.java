/*
 * Exposes three TextViews of the obj_rb_piliang layout, pldx, plqq and plwx, and supplies static
 * factories that inflate that layout or bind to a view already inflated from it. Inflate overloads
 * end in DataBindingUtil.inflate and bind overloads in ViewDataBinding's bind, both with the
 * obj_rb_piliang id. The overloads without a component argument supply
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

public abstract class ObjRbPiliangBinding extends ViewDataBinding {
    @NonNull
    public final TextView pldx;
    @NonNull
    public final TextView plqq;
    @NonNull
    public final TextView plwx;
    protected ObjRbPiliangBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView pldx, TextView plqq, TextView plwx
    ) {
        // localFieldCount goes to the base class to size its observer slots before the three
        // TextViews are stored.
        super(bindingComponent, root, localFieldCount);
        this.pldx = pldx;
        this.plqq = plqq;
        this.plwx = plwx;
    }
    @NonNull
    public static ObjRbPiliangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjRbPiliangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the result is detached, so the caller adds getRoot() to a container.
        return DataBindingUtil.<ObjRbPiliangBinding>inflate(inflater, R.layout.obj_rb_piliang, null, false, bindingComponent);
    }
    @NonNull
    public static ObjRbPiliangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjRbPiliangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot true gets the view as a child; with false it only
        // supplies layout parameters.
        return DataBindingUtil.<ObjRbPiliangBinding>inflate(inflater, R.layout.obj_rb_piliang, root, attachToRoot, bindingComponent);
    }
    public static ObjRbPiliangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjRbPiliangBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Narrows the base ViewDataBinding; the view must come from obj_rb_piliang.
        return (ObjRbPiliangBinding)bind(bindingComponent, view, R.layout.obj_rb_piliang);
    }
}
