/*
 * Binds layout obj_0icon_text to a typed object whose main field holds that layout's LinearLayout.
 * An instance is made one of two ways: inflate builds fresh views from the resource, while bind
 * attaches to views that already exist. Both end in a constructor call that stores main before
 * anything can read it. Overloads lacking a DataBindingComponent use the default one from
 * DataBindingUtil.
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

import com.pelsazo.hyquick.R;

public abstract class Obj0iconTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout main;
    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its array of observer slots
     * by it.
     */
    protected Obj0iconTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout main
    ) {
        super(bindingComponent, root, localFieldCount);
        this.main = main;
    }
    @NonNull
    public static Obj0iconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0iconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0iconTextBinding>inflate(inflater, R.layout.obj_0icon_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0iconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0iconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0iconTextBinding>inflate(inflater, R.layout.obj_0icon_text, null, false, bindingComponent);
    }
    /**
     * Uses the default component. If none was set through DataBindingUtil.setDefaultComponent,
     * getDefaultComponent returns null and binding proceeds without one.
     */
    public static Obj0iconTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0iconTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (Obj0iconTextBinding)bind(bindingComponent, view, R.layout.obj_0icon_text);
    }
}
