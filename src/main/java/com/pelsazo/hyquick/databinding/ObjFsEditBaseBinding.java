/*
 * Exposes the views of the obj_fs_edit_base layout as final fields and offers inflate and bind
 * factories for that layout. Short overloads substitute DataBindingUtil.getDefaultComponent() and
 * delegate, so a component supplied through DataBindingUtil.setDefaultComponent applies wherever
 * no component is passed. All factories use R.layout.obj_fs_edit_base as the key.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * The EditText field base and the other two views are fixed at construction and cannot be
 * reassigned afterwards.
 */
public abstract class ObjFsEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText base;
    @NonNull
    public final View bi;
    @NonNull
    public final TextView cn;

    /**
     * Forwards the component, root view and local field count to ViewDataBinding before the views
     * are stored.
     */
    protected ObjFsEditBaseBinding(DataBindingComponent dataBindingComponent, View view, int i, EditText base, View bi, TextView cn) {
        super(dataBindingComponent, view, i);
        this.base = base;
        this.bi = bi;
        this.cn = cn;
    }

    @NonNull
    public static ObjFsEditBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_base, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditBaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditBaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // With no parent given, any layout_ attributes on the root cannot be resolved until the
        // caller adds the view to a container.
        return (ObjFsEditBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_base, null, false, dataBindingComponent);
    }

    public static ObjFsEditBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view; the cast fails with ClassCastException when the layout id maps to
     * a different binding type.
     */
    public static ObjFsEditBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditBaseBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_base);
    }
}
