/*
 * Wraps the obj_huizong_date layout but exposes no view fields. It therefore only provides the
 * inflate and bind entry points plus whatever ViewDataBinding itself offers. The overloads without
 * a component argument forward with DataBindingUtil.getDefaultComponent(), and the rest call
 * DataBindingUtil or ViewDataBinding with R.layout.obj_huizong_date.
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

import com.pelsazo.hyquick.R;

public abstract class ObjHuizongDateBinding extends ViewDataBinding {
    /**
     * Holds no view references of its own and simply passes all three arguments to
     * ViewDataBinding.
     */
    protected ObjHuizongDateBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ObjHuizongDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjHuizongDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.obj_huizong_date. The result is added to root only when root is
        // non-null and attachToRoot is true.
        return DataBindingUtil.<ObjHuizongDateBinding>inflate(inflater, R.layout.obj_huizong_date, root, attachToRoot, component);
    }
    @NonNull
    public static ObjHuizongDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjHuizongDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // A null parent and false leave the inflated view detached and without parent-derived
        // layout parameters.
        return DataBindingUtil.<ObjHuizongDateBinding>inflate(inflater, R.layout.obj_huizong_date, null, false, component);
    }
    public static ObjHuizongDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjHuizongDateBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from obj_huizong_date. The cast depends on that layout id
        // resolving to this binding type.
        return (ObjHuizongDateBinding)bind(component, view, R.layout.obj_huizong_date);
    }
}
