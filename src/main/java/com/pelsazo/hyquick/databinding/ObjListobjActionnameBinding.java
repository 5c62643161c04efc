/*
 * Binds the obj_listobj_actionname layout and exposes its single TextView, name, as a final field.
 * The inflate overloads chain down to DataBindingUtil.inflate with R.layout.obj_listobj_actionname
 * and use the default DataBindingComponent when none is passed. The bind overloads attach a
 * binding to a view already inflated from that layout.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjListobjActionnameBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView name;

    /**
     * The base class is set up through super before name is stored, and name is final, so it
     * cannot be reassigned.
     */
    protected ObjListobjActionnameBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    @NonNull
    public static ObjListobjActionnameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reached from the three-argument overload with the default component. A null root is allowed,
     * and then attachToRoot has no parent to act on.
     */
    @NonNull
    public static ObjListobjActionnameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjActionnameBinding>inflate(inflater, R.layout.obj_listobj_actionname,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjActionnameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the view has no parent and no parent-derived layout params.
     */
    @NonNull
    public static ObjListobjActionnameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjActionnameBinding>inflate(inflater, R.layout.obj_listobj_actionname,
                null, false, bindingComponent);
    }

    public static ObjListobjActionnameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjActionnameBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast expects view to come from R.layout.obj_listobj_actionname.
        return (ObjListobjActionnameBinding)bind(bindingComponent, view, R.layout.obj_listobj_actionname);
    }
}
