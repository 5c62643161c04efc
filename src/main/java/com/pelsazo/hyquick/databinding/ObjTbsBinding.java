/*
 * Typed binding for the obj_tbs layout whose one field is a MyWebView from com.pelsazo.ds.tbs. The
 * inflate overloads build that layout through DataBindingUtil.inflate, and the bind overloads wrap
 * an existing tree through ViewDataBinding.bind. The default DataBindingComponent is filled in
 * wherever a caller omits one.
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

import com.pelsazo.ds.tbs.MyWebView;

public abstract class ObjTbsBinding extends ViewDataBinding {
    /**
     * Final reference set in the constructor, so it stays the same MyWebView for the life of the
     * binding.
     */
    @NonNull
    public final MyWebView tbs;
    protected ObjTbsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, MyWebView tbs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbs = tbs;
    }
    @NonNull
    public static ObjTbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed to obj_tbs; attachToRoot true adds the new tree to root.
     */
    @NonNull
    public static ObjTbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTbsBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_tbs, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjTbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTbsBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_tbs, null, false, bindingComponent);
    }
    public static ObjTbsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the top of an obj_tbs tree for the cast to hold.
     */
    public static ObjTbsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjTbsBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_tbs);
    }
}
