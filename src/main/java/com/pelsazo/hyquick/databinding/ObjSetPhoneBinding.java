/*
 * Typed binding for the obj_set_phone layout, exposing an EditText named phone and a Button named
 * save. The static inflate methods build the layout through DataBindingUtil, and the bind methods
 * wrap a view built elsewhere. Any overload called without a DataBindingComponent substitutes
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
import android.widget.Button;
import android.widget.EditText;

public abstract class ObjSetPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EditText phone;
    @NonNull
    public final Button save;
    /**
     * Both views are stored as passed; the two have different types, so they cannot be swapped by
     * mistake.
     */
    protected ObjSetPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText phone, Button save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phone = phone;
        this.save = save;
    }
    /**
     * Delegates with the default component, keeping root and attachToRoot as given.
     */
    @NonNull
    public static ObjSetPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjSetPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSetPhoneBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_set_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjSetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent and false, so the result is detached and its root layout parameters are not
     * resolved against a parent.
     */
    @NonNull
    public static ObjSetPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSetPhoneBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_set_phone, null, false, bindingComponent);
    }
    public static ObjSetPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view is the top of an obj_set_phone tree.
     */
    public static ObjSetPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjSetPhoneBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_set_phone);
    }
}
