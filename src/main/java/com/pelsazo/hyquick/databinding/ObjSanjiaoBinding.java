/*
 * Typed binding for the obj_sanjiao layout with no view fields of its own, so callers reach its
 * views only through getRoot(). Each inflate overload ends in DataBindingUtil.inflate with that
 * layout id, and each bind overload ends in ViewDataBinding.bind. Any overload without a
 * DataBindingComponent fills in DataBindingUtil.getDefaultComponent().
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

public abstract class ObjSanjiaoBinding extends ViewDataBinding {
    /**
     * Protected because the class is abstract; all three arguments go unchanged to
     * ViewDataBinding.
     */
    protected ObjSanjiaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ObjSanjiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed here, so the returned binding always wraps obj_sanjiao; when
     * attachToRoot is true the inflated view is added to root.
     */
    @NonNull
    public static ObjSanjiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSanjiaoBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_sanjiao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjSanjiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the view is left detached and the caller must add
     * getRoot() to a parent itself.
     */
    @NonNull
    public static ObjSanjiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSanjiaoBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_sanjiao, null, false, bindingComponent);
    }
    public static ObjSanjiaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast expects view to be the root of an obj_sanjiao layout.
     */
    public static ObjSanjiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjSanjiaoBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_sanjiao);
    }
}
