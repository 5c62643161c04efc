/*
 * Wraps the obj_customer_search_shuoming layout in a typed handle whose only exposed view is the
 * TextView content. The inflate overloads either attach to a given root or inflate with none, and
 * the bind overloads wrap a view already inflated. Each path goes through DataBindingUtil or
 * ViewDataBinding with this layout id.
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

public abstract class ObjCustomerSearchShuomingBinding extends ViewDataBinding {
    /**
     * Set in the constructor and never reassigned, since it is final.
     */
    @NonNull
    public final TextView content;
    /**
     * Hands the first three arguments to ViewDataBinding before assigning the view, as Java
     * requires the super call first.
     */
    protected ObjCustomerSearchShuomingBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    /**
     * Uses DataBindingUtil.getDefaultComponent() when no component is given, and passes root and
     * attachToRoot through unchanged.
     */
    @NonNull
    public static ObjCustomerSearchShuomingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjCustomerSearchShuomingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerSearchShuomingBinding>inflate(inflater, R.layout.obj_customer_search_shuoming, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjCustomerSearchShuomingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false for root and attachToRoot, leaving the caller to place the returned
     * view in a parent.
     */
    @NonNull
    public static ObjCustomerSearchShuomingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerSearchShuomingBinding>inflate(inflater, R.layout.obj_customer_search_shuoming, null, false, bindingComponent);
    }
    public static ObjCustomerSearchShuomingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding cast to this type, which holds only when the view's layout is
     * obj_customer_search_shuoming.
     */
    public static ObjCustomerSearchShuomingBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjCustomerSearchShuomingBinding)bind(bindingComponent, view, R.layout.obj_customer_search_shuoming);
    }
}
