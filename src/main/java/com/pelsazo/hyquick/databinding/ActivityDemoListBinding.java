/*
 * Exposes the single RecyclerView of activity_demo_list through a binding with no included
 * layouts. Static inflate overloads create the tree from R.layout.activity_demo_list, and bind
 * attaches to a tree that already exists. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the RecyclerView through
 * the protected constructor.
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

public abstract class ActivityDemoListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView listdemo;
    /**
     * No contained binding is registered, unlike the layouts shown here that include a toolbar.
     */
    protected ActivityDemoListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount, RecyclerView listdemo) {
            super(_bindingComponent, _root, _localFieldCount);
            this.listdemo = listdemo;
    }
        @NonNull
        public static ActivityDemoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // With attachToRoot true the new tree becomes a child of root; with false, root only
            // contributes layout parameters.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ActivityDemoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
            return DataBindingUtil.<ActivityDemoListBinding>inflate(inflater, R.layout.activity_demo_list, root, attachToRoot, component);
        }

        @NonNull
        public static ActivityDemoListBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ActivityDemoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
            // Detached inflation: no parent and no attach.
            return DataBindingUtil.<ActivityDemoListBinding>inflate(inflater, R.layout.activity_demo_list, null, false, component);
        }

        public static ActivityDemoListBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        public static ActivityDemoListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
            // The cast holds only for a view inflated from activity_demo_list.
            return (ActivityDemoListBinding)bind(component, view, R.layout.activity_demo_list);
        }
    }
