/*
 * Binds the obj_fs_edit_button layout, exposing its one Button through a final field and offering
 * static inflate and bind factories. The overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to their counterparts, so a default set through
 * DataBindingUtil applies whenever the caller passes none. Every factory keys on
 * R.layout.obj_fs_edit_button.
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

import com.pelsazo.hyquick.R;

/**
 * Instances come from the factories below; the Button field cannot change after construction.
 */
public abstract class ObjFsEditButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button cn;

    /**
     * The int is forwarded as ViewDataBinding's count of local observable fields.
     */
    protected ObjFsEditButtonBinding(DataBindingComponent dataBindingComponent, View view, int i, Button cn) {
        super(dataBindingComponent, view, i);
        this.cn = cn;
    }

    @NonNull
    public static ObjFsEditButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditButtonBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_button, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Passing null and false returns a detached root whose layout_ attributes are not resolved
        // against any parent.
        return (ObjFsEditButtonBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_button, null, false, dataBindingComponent);
    }

    public static ObjFsEditButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view; the cast throws ClassCastException if the layout id maps to another
     * binding type.
     */
    public static ObjFsEditButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditButtonBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_button);
    }
}
