/*
 * Exposes the views of the activity_customer_info layout, a RecyclerView and an included toolbar
 * binding, to code that inflates or binds that layout. Each static inflate and bind overload ends
 * in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_customer_info. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views through the protected constructor.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class ActivityCustomerInfoBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ListToolbarViewBinding viewToolbar;
    protected ActivityCustomerInfoBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount, RecyclerView recyclerview, ListToolbarViewBinding viewToolbar) {
            super(_bindingComponent, _root, _localFieldCount);
            this.recyclerview = recyclerview;
            this.viewToolbar = viewToolbar;
            // Marks the included toolbar binding as contained by this one, so the toolbar's
            // pending changes are run from this binding's executeBindings.
            setContainedBinding(this.viewToolbar);
    }
        @NonNull
        public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
            return DataBindingUtil.<ActivityCustomerInfoBinding>inflate(inflater, R.layout.activity_customer_info, root, attachToRoot, component);
        }

        @NonNull
        public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ActivityCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
            // A null parent with false yields a detached view tree whose root has no parent layout
            // parameters.
            return DataBindingUtil.<ActivityCustomerInfoBinding>inflate(inflater, R.layout.activity_customer_info, null, false, component);
        }

        public static ActivityCustomerInfoBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        public static ActivityCustomerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
            // The cast is needed because bind returns a general binding looked up from the layout
            // id.
            return (ActivityCustomerInfoBinding)bind(component, view, R.layout.activity_customer_info);
        }
    }
