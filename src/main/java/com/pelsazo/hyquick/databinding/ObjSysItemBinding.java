/*
 * Typed binding for the obj_sys_item layout with three TextViews (bt, nr, num) and a LinearLayout
 * (zj) as final fields. Creation goes through inflate, which reads the layout by id, or through
 * bind, which adopts existing views. Each short overload forwards to its longer form with the
 * default DataBindingComponent.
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

public abstract class ObjSysItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bt;
    @NonNull
    public final TextView nr;
    @NonNull
    public final TextView num;
    @NonNull
    public final LinearLayout zj;
    /**
     * The three TextView parameters share a type, so passing them out of order would compile and
     * bind bt, nr and num to the wrong views.
     */
    protected ObjSysItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView bt, TextView nr, TextView num, LinearLayout zj) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bt = bt;
        this.nr = nr;
        this.num = num;
        this.zj = zj;
    }
    /**
     * Adds the inflated view to root when attachToRoot is true; otherwise root only informs
     * inflation.
     */
    @NonNull
    public static ObjSysItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjSysItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSysItemBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_sys_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjSysItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Detached inflation: no parent and attachToRoot false.
     */
    @NonNull
    public static ObjSysItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSysItemBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_sys_item, null, false, bindingComponent);
    }
    public static ObjSysItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Requires view to be the top of an obj_sys_item tree for the cast to hold.
     */
    public static ObjSysItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjSysItemBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_sys_item);
    }
}
