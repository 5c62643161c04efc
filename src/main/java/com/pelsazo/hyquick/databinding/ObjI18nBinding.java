/*
 * Gives typed access to the single RecyclerView in the obj_i18n layout. The binding is produced
 * either by inflating R.layout.obj_i18n through DataBindingUtil or by binding a view that already
 * exists. Each overload without a component argument passes along
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ObjI18nBinding extends ViewDataBinding {
    /**
     * Only the reference lives here. The adapter and layout manager have to be set by whoever
     * holds the binding before any rows appear.
     */
    @NonNull
    public final RecyclerView recyclerView;
    protected ObjI18nBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView) {
        // After ViewDataBinding is set up with the component, root and localFieldCount, the
        // RecyclerView reference is stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ObjI18nBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null, and defers to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjI18nBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.obj_i18n. Attaching to root happens only when root is non-null and
        // attachToRoot is true.
        return DataBindingUtil.<ObjI18nBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_i18n, root, attachToRoot, component);
    }
    @NonNull
    public static ObjI18nBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjI18nBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false produce a detached view whose top element gets no layout
        // parameters from a parent.
        return DataBindingUtil.<ObjI18nBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_i18n, null, false, component);
    }
    public static ObjI18nBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjI18nBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated obj_i18n view and casts the ViewDataBinding result to this
        // type.
        return (ObjI18nBinding)bind(component, view, com.pelsazo.hyquick.R.layout.obj_i18n);
    }
}
