/*
 * Exposes the views of the obj_fs_edit_country layout, including the EditText shuzishuru, and
 * supplies static inflate and bind factories. Short overloads pass
 * DataBindingUtil.getDefaultComponent() to the full overloads, so every path ends in a single call
 * keyed by R.layout.obj_fs_edit_country. Inflating creates a new view tree, while binding wraps
 * one the caller has already inflated.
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
 * Abstract and built only through the factories; its three view fields are final.
 */
public abstract class ObjFsEditCountryBinding extends ViewDataBinding {
    @NonNull
    public final View bi;
    @NonNull
    public final TextView cn;
    @NonNull
    public final EditText shuzishuru;

    /**
     * The int goes to ViewDataBinding as its local field count, and bi, cn and shuzishuru are
     * stored unchanged.
     */
    protected ObjFsEditCountryBinding(DataBindingComponent dataBindingComponent, View view, int i, View bi, TextView cn, EditText shuzishuru) {
        super(dataBindingComponent, view, i);
        this.bi = bi;
        this.cn = cn;
        this.shuzishuru = shuzishuru;
    }

    @NonNull
    public static ObjFsEditCountryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditCountryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditCountryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_country, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditCountryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditCountryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // A null parent with no attach returns a detached root that the caller must place in a
        // hierarchy.
        return (ObjFsEditCountryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_country, null, false, dataBindingComponent);
    }

    public static ObjFsEditCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from obj_fs_edit_country; a mismatched binding type for that
     * layout id makes the cast throw ClassCastException.
     */
    public static ObjFsEditCountryBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditCountryBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_country);
    }
}
