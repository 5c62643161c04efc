/*
 * Wraps the obj_fs_edit_button_aprv layout, whose only referenced view is a single Button, and
 * offers inflate and bind factories for it. Overloads that take no DataBindingComponent pass
 * DataBindingUtil's default component on, so every creation path reaches DataBindingUtil or
 * ViewDataBinding with R.layout.obj_fs_edit_button_aprv.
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
 * The single Button field is final and set once through the constructor.
 */
public abstract class ObjFsEditButtonAprvBinding extends ViewDataBinding {
    @NonNull
    public final Button cn;

    /**
     * Passes the component, root view and local field count to ViewDataBinding before storing the
     * Button.
     */
    protected ObjFsEditButtonAprvBinding(DataBindingComponent dataBindingComponent, View view, int i, Button cn) {
        super(dataBindingComponent, view, i);
        this.cn = cn;
    }

    @NonNull
    public static ObjFsEditButtonAprvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditButtonAprvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditButtonAprvBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_button_aprv, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditButtonAprvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditButtonAprvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // With a null parent the root is returned detached and without parent layout parameters.
        return (ObjFsEditButtonAprvBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_button_aprv, null, false, dataBindingComponent);
    }

    public static ObjFsEditButtonAprvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from obj_fs_edit_button_aprv; a different binding type for that
     * layout id makes the cast throw ClassCastException.
     */
    public static ObjFsEditButtonAprvBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditButtonAprvBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_button_aprv);
    }
}
