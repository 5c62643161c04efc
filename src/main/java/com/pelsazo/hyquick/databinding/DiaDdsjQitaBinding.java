/*
 * Wraps the dia_ddsj_qita layout, whose one exposed view is an EditText held in edit. Callers
 * either inflate the layout through one of four inflate overloads or wrap an existing view with
 * bind. The overloads lacking a DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent() and delegate, so the component-taking versions do all the
 * work.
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

public abstract class DiaDdsjQitaBinding extends ViewDataBinding {
    @NonNull
    public final EditText edit;

    protected DiaDdsjQitaBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText edit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.edit = edit;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaDdsjQitaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is the one last registered with
        // DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaDdsjQitaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout params for the returned view.
        return DataBindingUtil.<DiaDdsjQitaBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_ddsj_qita, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaDdsjQitaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaDdsjQitaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaDdsjQitaBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_ddsj_qita, null, false, bindingComponent);
    }
    public static DiaDdsjQitaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaDdsjQitaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches this binding to an existing view inflated from dia_ddsj_qita instead of
        // inflating one; the library result is cast to this type.
        return (DiaDdsjQitaBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_ddsj_qita);
    }
}
