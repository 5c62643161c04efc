/*
 * Binds the obj_fs_edit_dbzjine layout, keeping its three views in final fields and offering ways
 * to inflate the layout or wrap an existing view of it. Each overload that lacks a
 * DataBindingComponent delegates with DataBindingUtil's default component. Every path therefore
 * reaches DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.obj_fs_edit_dbzjine.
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
 * Instances come only from the static factories; the EditText dbzjine and the other two views are
 * fixed once constructed.
 */
public abstract class ObjFsEditDbzjineBinding extends ViewDataBinding {
    @NonNull
    public final View bi;
    @NonNull
    public final TextView cn;
    @NonNull
    public final EditText dbzjine;

    /**
     * Forwards component, root view and local field count to ViewDataBinding before storing the
     * views.
     */
    protected ObjFsEditDbzjineBinding(DataBindingComponent dataBindingComponent, View view, int i, View bi, TextView cn, EditText dbzjine) {
        super(dataBindingComponent, view, i);
        this.bi = bi;
        this.cn = cn;
        this.dbzjine = dbzjine;
    }

    @NonNull
    public static ObjFsEditDbzjineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditDbzjineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditDbzjineBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_dbzjine, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditDbzjineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditDbzjineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // With a null parent the inflated root stays detached and its layout_ attributes are not
        // resolved until the caller adds it to a container.
        return (ObjFsEditDbzjineBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_dbzjine, null, false, dataBindingComponent);
    }

    public static ObjFsEditDbzjineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from obj_fs_edit_dbzjine; if the layout id maps to another
     * binding type, the cast throws ClassCastException.
     */
    public static ObjFsEditDbzjineBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditDbzjineBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_dbzjine);
    }
}
