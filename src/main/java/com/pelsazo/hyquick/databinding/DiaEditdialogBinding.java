/*
 * Holds the EditText of the dia_editdialog layout in edit and supplies the static ways to obtain
 * it. inflate builds a new view tree from R.layout.dia_editdialog, while bind attaches to one that
 * already exists. In both, the overload without a DataBindingComponent reads DataBindingUtil's
 * default and forwards, so changing how this layout is created means editing only the
 * component-taking overloads.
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

/**
 * Subclasses supply the concrete behavior; this type only stores the view reference and the
 * factories.
 */
public abstract class DiaEditdialogBinding extends ViewDataBinding {
    @NonNull
    public final EditText edit;

    protected DiaEditdialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText edit
    ) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once after the base constructor runs; being final, it cannot be rebound later.
        this.edit = edit;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaEditdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaEditdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaEditdialogBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_editdialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaEditdialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaEditdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same as calling the parent-taking overload with root null and attachToRoot false.
        return DataBindingUtil.<DiaEditdialogBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_editdialog, null, false, bindingComponent);
    }
    public static DiaEditdialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaEditdialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiaEditdialogBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_editdialog);
    }
}
