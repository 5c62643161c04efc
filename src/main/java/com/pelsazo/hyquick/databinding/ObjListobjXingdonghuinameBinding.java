/*
 * Wraps the obj_listobj_xingdonghuiname layout and exposes its xdname TextView as a final field.
 * Callers get instances only from the static methods. The default-component overloads fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the explicit ones, which pass the layout
 * id to DataBindingUtil or to the superclass bind.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjListobjXingdonghuinameBinding extends ViewDataBinding {

    @NonNull
    public final TextView xdname;

    protected ObjListobjXingdonghuinameBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView xdname
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.xdname = xdname;
    }

    @NonNull
    public static ObjListobjXingdonghuinameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjXingdonghuinameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the tree and the binding together; attachToRoot true
        // makes root the tree's parent, while false only lends root's layout parameters.
        return DataBindingUtil.<ObjListobjXingdonghuinameBinding>inflate(inflater, R.layout.obj_listobj_xingdonghuiname, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjXingdonghuinameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjXingdonghuinameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null and false leave the tree unattached, to be placed by the caller.
        return DataBindingUtil.<ObjListobjXingdonghuinameBinding>inflate(inflater, R.layout.obj_listobj_xingdonghuiname, null, false, bindingComponent);
    }

    public static ObjListobjXingdonghuinameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjXingdonghuinameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind does not inflate: view must already be the top of a tree made from
        // obj_listobj_xingdonghuiname, and the cast narrows the superclass result.
        return (ObjListobjXingdonghuinameBinding)bind(bindingComponent, view, R.layout.obj_listobj_xingdonghuiname);
    }
}
