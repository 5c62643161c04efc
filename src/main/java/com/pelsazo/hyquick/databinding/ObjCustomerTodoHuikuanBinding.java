/*
 * Wraps the obj_customer_todo_huikuan layout in a typed handle exposing four TextViews: daiban,
 * dt, jiantou and mny. The static inflate and bind overloads all resolve through this layout id.
 * The versions without a component supply DataBindingUtil.getDefaultComponent(). The constructor
 * fixes all four references in the order they are passed.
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

public abstract class ObjCustomerTodoHuikuanBinding extends ViewDataBinding {
    /**
     * All four TextView fields are final, declared non-null and assigned only in the constructor.
     */
    @NonNull
    public final TextView daiban;
    @NonNull
    public final TextView dt;
    @NonNull
    public final TextView jiantou;
    @NonNull
    public final TextView mny;
    /**
     * Arguments after the local field count map by position to daiban, dt, jiantou and mny, so
     * swapping two of them would swap their views.
     */
    protected ObjCustomerTodoHuikuanBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , TextView daiban, TextView dt, TextView jiantou, TextView mny) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daiban = daiban;
        this.dt = dt;
        this.jiantou = jiantou;
        this.mny = mny;
    }
    /**
     * Fills in the default component and defers to the four-argument form.
     */
    @NonNull
    public static ObjCustomerTodoHuikuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjCustomerTodoHuikuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerTodoHuikuanBinding>inflate(inflater, R.layout.obj_customer_todo_huikuan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjCustomerTodoHuikuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a parent.
     */
    @NonNull
    public static ObjCustomerTodoHuikuanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerTodoHuikuanBinding>inflate(inflater, R.layout.obj_customer_todo_huikuan, null, false, bindingComponent);
    }
    public static ObjCustomerTodoHuikuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type, so the view must be the root of obj_customer_todo_huikuan.
     */
    public static ObjCustomerTodoHuikuanBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjCustomerTodoHuikuanBinding)bind(bindingComponent, view, R.layout.obj_customer_todo_huikuan);
    }
}
