/*
 * Binds the dia_dialog layout and exposes its TextView as name. Each of the three ways in, inflate
 * with parent and attach flag, inflate with the inflater alone, and bind on an existing view,
 * comes in two forms. The default-component form only looks up DataBindingUtil's default
 * component, and the form that takes the component calls the library with R.layout.dia_dialog.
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

/**
 * Holds view references only; being abstract, it is used through instances returned by inflate or
 * bind.
 */
public abstract class DiaDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;

    protected DiaDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView name
    ) {
        super(bindingComponent, root, localFieldCount);
        // name is final, so the reference set here stays fixed for the life of the binding.
        this.name = name;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaDialogBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
        return DataBindingUtil.<DiaDialogBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_dialog, null, false, bindingComponent);
    }
    public static DiaDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiaDialogBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_dialog);
    }
}
