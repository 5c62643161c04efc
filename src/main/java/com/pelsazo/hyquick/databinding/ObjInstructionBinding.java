/*
 * Wraps the obj_instruction layout in a binding that exposes its single TextView, text1. Callers
 * either inflate the layout through the inflate overloads or bind an existing view through the
 * bind overloads. Both routes pass through DataBindingUtil, with the default component substituted
 * when none is given. The view reference is fixed at construction, so it stays valid for the
 * binding's lifetime.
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

public abstract class ObjInstructionBinding extends ViewDataBinding {
    /**
     * Final and non-null, so it is assigned once by the constructor and cannot be swapped later.
     */
    @NonNull
    public final TextView text1;

    /**
     * Takes the already-located TextView from the subclass that builds this binding, after handing
     * the root and field count to ViewDataBinding.
     */
    protected ObjInstructionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, TextView text1) {
        super(bindingComponent, root, localFieldCount);
        this.text1 = text1;
    }

    @NonNull
    public static ObjInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root and attachToRoot follow LayoutInflater rules: a root without attaching supplies layout
     * params only, and attaching also adds the view to the root.
     */
    @NonNull
    public static ObjInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjInstructionBinding>inflate(inflater, R.layout.obj_instruction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjInstructionBinding>inflate(inflater, R.layout.obj_instruction, null, false, bindingComponent);
    }

    public static ObjInstructionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root view of an obj_instruction layout; the returned binding then reaches text1
     * without another view lookup.
     */
    public static ObjInstructionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjInstructionBinding)bind(bindingComponent, view, R.layout.obj_instruction);
    }
}
