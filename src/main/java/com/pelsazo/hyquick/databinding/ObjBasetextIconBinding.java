/*
 * Binds the obj_basetext_icon layout, exposing its icon and name TextViews as final fields. A
 * binding is created by inflating the layout anew or by binding a view already built from it. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and call the longer ones. The
 * longer ones pass R.layout.obj_basetext_icon to DataBindingUtil.inflate or ViewDataBinding's
 * bind.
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

public abstract class ObjBasetextIconBinding extends ViewDataBinding {

    @NonNull
    public final TextView icon;

    @NonNull
    public final TextView name;

    /**
     * The superclass records the component, root and localFieldCount first; icon and name are then
     * fixed in final fields.
     */
    protected ObjBasetextIconBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView icon, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static ObjBasetextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjBasetextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root; with false, a non-null root only
        // provides layout parameters.
        return DataBindingUtil.<ObjBasetextIconBinding>inflate(inflater, R.layout.obj_basetext_icon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjBasetextIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjBasetextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach getRoot() to a hierarchy itself.
        return DataBindingUtil.<ObjBasetextIconBinding>inflate(inflater, R.layout.obj_basetext_icon, null, false, bindingComponent);
    }

    public static ObjBasetextIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjBasetextIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id identifies the view's layout, and the cast narrows the ViewDataBinding
        // result to ObjBasetextIconBinding.
        return (ObjBasetextIconBinding)bind(bindingComponent, view, R.layout.obj_basetext_icon);
    }
}
