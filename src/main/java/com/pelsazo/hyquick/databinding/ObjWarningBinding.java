/*
 * Wraps the obj_warning layout and its two TextViews, iconwarning and textwarning, as typed final
 * fields. New trees come from the inflate overloads, which fill in the default
 * DataBindingComponent and, when no parent is given, a null root with attachToRoot false. Existing
 * trees are wrapped by bind. Each path carries R.layout.obj_warning.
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

public abstract class ObjWarningBinding extends ViewDataBinding {

    @NonNull
    public final TextView iconwarning;

    @NonNull
    public final TextView textwarning;

    /**
     * Assigns the two TextViews found in the inflated tree after the base class has recorded the
     * root and field count.
     */
    protected ObjWarningBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView iconwarning, TextView textwarning
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.iconwarning = iconwarning;
        this.textwarning = textwarning;
    }

    @NonNull
    public static ObjWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjWarningBinding>inflate(inflater, R.layout.obj_warning, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // For example, inflate(inflater, component) inflates obj_warning unattached, with no
        // parent for layout parameters.
        return DataBindingUtil.<ObjWarningBinding>inflate(inflater, R.layout.obj_warning, null, false, bindingComponent);
    }
    public static ObjWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjWarningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from obj_warning; the base-class result is cast to this
        // type.
        return (ObjWarningBinding)bind(bindingComponent, view, R.layout.obj_warning);
    }
}
