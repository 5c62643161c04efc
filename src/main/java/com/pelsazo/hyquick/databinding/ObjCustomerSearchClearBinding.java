/*
 * Wraps the obj_customer_search_clear layout in a typed handle that exposes its TextView as
 * content. Every inflate and bind overload ends in a DataBindingUtil or ViewDataBinding call with
 * this layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * instead.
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

public abstract class ObjCustomerSearchClearBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor and declared non-null, so callers can read it without a
     * null check.
     */
    @NonNull
    public final TextView content;
    /**
     * Passes the component, root view and local field count to ViewDataBinding unchanged, then
     * keeps the view reference.
     */
    protected ObjCustomerSearchClearBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    /**
     * With attachToRoot false, a non-null root only supplies layout parameters; with true, the
     * inflated view is also added to root.
     */
    @NonNull
    public static ObjCustomerSearchClearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjCustomerSearchClearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerSearchClearBinding>inflate(inflater, R.layout.obj_customer_search_clear, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and no attaching, so the caller must put the returned root view
     * into a hierarchy itself.
     */
    @NonNull
    public static ObjCustomerSearchClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjCustomerSearchClearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerSearchClearBinding>inflate(inflater, R.layout.obj_customer_search_clear, null, false, bindingComponent);
    }
    public static ObjCustomerSearchClearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id matching this type, so the view given should be the root of
     * obj_customer_search_clear.
     */
    public static ObjCustomerSearchClearBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjCustomerSearchClearBinding)bind(bindingComponent, view, R.layout.obj_customer_search_clear);
    }
}
