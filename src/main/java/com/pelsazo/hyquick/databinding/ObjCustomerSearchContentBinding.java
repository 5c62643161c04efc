/*
 * Wraps the obj_customer_search_content layout in a typed handle whose one exposed view is the
 * TextView content. The four inflate overloads and two bind overloads all end in a call keyed by
 * that layout id. Callers that pass no DataBindingComponent get whatever
 * DataBindingUtil.getDefaultComponent() returns.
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

public abstract class ObjCustomerSearchContentBinding extends ViewDataBinding {
    /**
     * Final and non-null, so it refers to the same TextView for the life of the binding.
     */
    @NonNull
    public final TextView content;
    /**
     * The super call must come first; it receives the component, root and local field count
     * untouched.
     */
    protected ObjCustomerSearchContentBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    /**
     * Delegates to the four-argument overload, with the default component standing in for an
     * explicit one.
     */
    @NonNull
    public static ObjCustomerSearchContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjCustomerSearchContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerSearchContentBinding>inflate(inflater, R.layout.obj_customer_search_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjCustomerSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Root is fixed to null and attachToRoot to false, so the root's layout_ attributes get no
     * parent to resolve against until the caller adds the view somewhere.
     */
    @NonNull
    public static ObjCustomerSearchContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerSearchContentBinding>inflate(inflater, R.layout.obj_customer_search_content, null, false, bindingComponent);
    }
    public static ObjCustomerSearchContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.bind, so the view passed must be the root of
     * obj_customer_search_content for the cast to hold.
     */
    public static ObjCustomerSearchContentBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjCustomerSearchContentBinding)bind(bindingComponent, view, R.layout.obj_customer_search_content);
    }
}
