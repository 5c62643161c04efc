/*
 * Gives typed, final references to the filename, size, time and type text views and the
 * recyclerview RelativeLayout of the obj_listobj_appendixitem layout. The class is abstract with a
 * protected constructor, so callers get one through the static inflate or bind methods. Each
 * shorter overload fills in DataBindingUtil.getDefaultComponent() and delegates to the overload
 * that names the layout id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjListobjAppendixitemBinding extends ViewDataBinding {

    @NonNull
    public final TextView filename;
    @NonNull
    public final RelativeLayout recyclerview;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView type;

    protected ObjListobjAppendixitemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView filename, RelativeLayout recyclerview, TextView size, TextView time, TextView type
    ) {
        // Java requires the superclass call first, so ViewDataBinding records the root view and
        // localFieldCount before the child views are stored.
        super(bindingComponent, root_, localFieldCount);
        this.filename = filename;
        this.recyclerview = recyclerview;
        this.size = size;
        this.time = time;
        this.type = type;
    }

    @NonNull
    public static ObjListobjAppendixitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjAppendixitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root; with false and a non-null root, root
        // only supplies layout parameters for the top view.
        return DataBindingUtil.<ObjListobjAppendixitemBinding>inflate(inflater, R.layout.obj_listobj_appendixitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjAppendixitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjAppendixitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjAppendixitemBinding>inflate(inflater, R.layout.obj_listobj_appendixitem, null, false, bindingComponent);
    }

    public static ObjListobjAppendixitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjAppendixitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inherited bind returns a plain ViewDataBinding, hence the cast; view should be the
        // root of a tree inflated from obj_listobj_appendixitem.
        return (ObjListobjAppendixitemBinding)bind(bindingComponent, view, R.layout.obj_listobj_appendixitem);
    }
}
