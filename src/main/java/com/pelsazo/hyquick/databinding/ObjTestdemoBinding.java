/*
 * Typed binding for the obj_testdemo layout, exposing a LinearLayout named main and a TextView
 * named name. Callers either inflate the layout, getting a new view tree, or bind a tree that
 * already exists. In both paths an overload without a DataBindingComponent hands
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ObjTestdemoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView name;
    /**
     * Stores main and name after the base constructor has taken the component, root view and local
     * field count.
     */
    protected ObjTestdemoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout main, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
        this.name = name;
    }
    /**
     * Keeps root and attachToRoot as given and adds only the default component.
     */
    @NonNull
    public static ObjTestdemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTestdemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTestdemoBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_testdemo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjTestdemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent and false leave the tree detached, so the caller must add getRoot() to a
     * parent.
     */
    @NonNull
    public static ObjTestdemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTestdemoBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_testdemo, null, false, bindingComponent);
    }
    public static ObjTestdemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast expects view to come from obj_testdemo.
     */
    public static ObjTestdemoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjTestdemoBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_testdemo);
    }
}
