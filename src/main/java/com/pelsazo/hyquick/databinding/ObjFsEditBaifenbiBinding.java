/*
 * Keeps typed references to the views of the obj_fs_edit_baifenbi layout and supplies static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a DataBindingComponent fetches DataBindingUtil's default component and hands
 * off to the overload that takes one. Every path therefore ends in one DataBindingUtil.inflate or
 * ViewDataBinding.bind call keyed by R.layout.obj_fs_edit_baifenbi.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * Abstract, so instances come from the static factories rather than from direct construction;
 * every view field is final and set once by the constructor.
 */
public abstract class ObjFsEditBaifenbiBinding extends ViewDataBinding {
    @NonNull
    public final EditText baifenbi;
    @NonNull
    public final LinearLayout bfh;
    @NonNull
    public final View bi;
    @NonNull
    public final TextView cn;

    /**
     * The int argument goes unchanged to ViewDataBinding as its count of local observable fields,
     * and the four views are stored exactly as passed.
     */
    protected ObjFsEditBaifenbiBinding(DataBindingComponent dataBindingComponent, View view, int i, EditText baifenbi, LinearLayout bfh, View bi, TextView cn) {
        super(dataBindingComponent, view, i);
        this.baifenbi = baifenbi;
        this.bfh = bfh;
        this.bi = bi;
        this.cn = cn;
    }

    @NonNull
    public static ObjFsEditBaifenbiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditBaifenbiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditBaifenbiBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_baifenbi, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditBaifenbiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditBaifenbiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with a null parent and false, so the root has no parent layout parameters and
        // is not attached; the caller must place it in a hierarchy.
        return (ObjFsEditBaifenbiBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_baifenbi, null, false, dataBindingComponent);
    }

    public static ObjFsEditBaifenbiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from obj_fs_edit_baifenbi; if the binding created for
     * that layout id is not of this type, the cast throws ClassCastException.
     */
    public static ObjFsEditBaifenbiBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditBaifenbiBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_baifenbi);
    }
}
