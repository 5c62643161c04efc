/*
 * Provides the binding for the dia_edit_passwd layout, holding its EditText as edit. Construction
 * goes through the base ViewDataBinding, and the static inflate and bind methods are the entry
 * points. The short overloads fill in DataBindingUtil's default component and hand off to the long
 * ones, which name R.layout.dia_edit_passwd in the library call.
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
import android.widget.EditText;

public abstract class DiaEditPasswdBinding extends ViewDataBinding {
    @NonNull
    public final EditText edit;

    protected DiaEditPasswdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText edit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.edit = edit;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaEditPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default component at each call rather than caching it, so a component
        // registered later is picked up by later inflations.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaEditPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaEditPasswdBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_edit_passwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaEditPasswdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaEditPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding's root has no parent; it appears on screen only after the caller
        // adds it somewhere.
        return DataBindingUtil.<DiaEditPasswdBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_edit_passwd, null, false, bindingComponent);
    }
    public static DiaEditPasswdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaEditPasswdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the base-class result; bind works on a view already inflated from dia_edit_passwd
        // and inflates nothing.
        return (DiaEditPasswdBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_edit_passwd);
    }
}
