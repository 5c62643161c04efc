/*
 * Wraps the obj_dept layout in a typed handle exposing three TextViews: headericon, jobtitle and
 * name. The static inflate overloads create the layout, and the bind overloads wrap one already
 * inflated. All of them use this layout id and fall back to DataBindingUtil.getDefaultComponent()
 * when no component is given.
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

public abstract class ObjDeptBinding extends ViewDataBinding {
    /**
     * Along with jobtitle and name, it is final and non-null and is set only in the constructor.
     */
    @NonNull
    public final TextView headericon;
    @NonNull
    public final TextView jobtitle;
    @NonNull
    public final TextView name;
    /**
     * Maps its last three arguments by position to headericon, jobtitle and name after calling
     * ViewDataBinding.
     */
    protected ObjDeptBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , TextView headericon, TextView jobtitle, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headericon = headericon;
        this.jobtitle = jobtitle;
        this.name = name;
    }
    /**
     * Delegates with the default component, keeping the caller's root and attachToRoot.
     */
    @NonNull
    public static ObjDeptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjDeptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDeptBinding>inflate(inflater, R.layout.obj_dept, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjDeptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attaching, leaving placement in a view hierarchy to the caller.
     */
    @NonNull
    public static ObjDeptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjDeptBinding>inflate(inflater, R.layout.obj_dept, null, false, bindingComponent);
    }
    public static ObjDeptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast requires that the view was inflated from obj_dept, the layout id passed here.
     */
    public static ObjDeptBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjDeptBinding)bind(bindingComponent, view, R.layout.obj_dept);
    }
}
