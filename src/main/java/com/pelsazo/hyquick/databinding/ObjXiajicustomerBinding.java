/*
 * Gives typed access to the single LinearLayout xiaji in the obj_xiajicustomer layout. The inflate
 * overloads create a new tree and the bind overloads wrap an existing one. Every overload passes
 * R.layout.obj_xiajicustomer and, when the caller supplies no component,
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
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ObjXiajicustomerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout xiaji;

    /**
     * Stores the one located view; localFieldCount and root_ go unchanged to the base class.
     */
    protected ObjXiajicustomerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout xiaji
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.xiaji = xiaji;
    }

    @NonNull
    public static ObjXiajicustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjXiajicustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjXiajicustomerBinding>inflate(inflater, R.layout.obj_xiajicustomer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjXiajicustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjXiajicustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null root and attachToRoot false, so the returned view has no parent and
        // the layout's root parameters are not resolved.
        return DataBindingUtil.<ObjXiajicustomerBinding>inflate(inflater, R.layout.obj_xiajicustomer, null, false, bindingComponent);
    }
    public static ObjXiajicustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjXiajicustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated obj_xiajicustomer tree; the cast is needed because the base
        // method returns ViewDataBinding.
        return (ObjXiajicustomerBinding)bind(bindingComponent, view, R.layout.obj_xiajicustomer);
    }
}
