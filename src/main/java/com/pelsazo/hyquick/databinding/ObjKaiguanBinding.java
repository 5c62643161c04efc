/*
 * Provides a typed binding for the obj_kaiguan layout that exposes a TextView, name, and a Switch,
 * switchview. Inflate overloads create the hierarchy through DataBindingUtil with
 * R.layout.obj_kaiguan. Bind overloads wrap an existing root. Omitted components fall back to the
 * default from DataBindingUtil. Both view references are final and set in the constructor, so
 * callers can read them right after creation.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjKaiguanBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    /**
     * The Switch is held directly, so callers can set its checked state or listener without a
     * findViewById call.
     */
    @NonNull
    public final Switch switchview;

    /**
     * Stores the two views handed in by the subclass after ViewDataBinding has recorded the root
     * and the field count.
     */
    protected ObjKaiguanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, TextView name, Switch switchview) {
        super(bindingComponent, root, localFieldCount);
        this.name = name;
        this.switchview = switchview;
    }

    @NonNull
    public static ObjKaiguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is true, root must be non-null to receive the view; if it is false, a root
     * only contributes layout params.
     */
    @NonNull
    public static ObjKaiguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKaiguanBinding>inflate(inflater, R.layout.obj_kaiguan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjKaiguanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjKaiguanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKaiguanBinding>inflate(inflater, R.layout.obj_kaiguan, null, false, bindingComponent);
    }

    public static ObjKaiguanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the root view of obj_kaiguan; the cast relies on the lookup matching that layout id
     * to this class.
     */
    public static ObjKaiguanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjKaiguanBinding)bind(bindingComponent, view, R.layout.obj_kaiguan);
    }
}
