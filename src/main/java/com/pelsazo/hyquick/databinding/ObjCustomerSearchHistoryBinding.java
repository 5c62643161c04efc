/*
 * Wraps the obj_customer_search_history layout in a typed handle exposing two TextViews, content
 * and delicon. Instances come only from the static inflate and bind overloads, each keyed by this
 * layout id. The overloads without a component fill it from DataBindingUtil.getDefaultComponent().
 * Both view references are fixed once construction finishes.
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

public abstract class ObjCustomerSearchHistoryBinding extends ViewDataBinding {
    /**
     * Both this field and delicon are final and non-null, and are set in the constructor in
     * parameter order.
     */
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView delicon;
    /**
     * Parameter order matters: content is stored from the first TextView argument and delicon from
     * the second.
     */
    protected ObjCustomerSearchHistoryBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
        , TextView content, TextView delicon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.delicon = delicon;
    }
    /**
     * Short form that supplies the default component and keeps the caller's root and attach
     * choice.
     */
    @NonNull
    public static ObjCustomerSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjCustomerSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerSearchHistoryBinding>inflate(inflater, R.layout.obj_customer_search_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjCustomerSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, so the returned root view has no parent until the caller
     * adds it.
     */
    @NonNull
    public static ObjCustomerSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjCustomerSearchHistoryBinding>inflate(inflater, R.layout.obj_customer_search_history, null, false, bindingComponent);
    }
    public static ObjCustomerSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view is the root of obj_customer_search_history; bind is called with
     * that layout id.
     */
    public static ObjCustomerSearchHistoryBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ObjCustomerSearchHistoryBinding)bind(bindingComponent, view, R.layout.obj_customer_search_history);
    }
}
