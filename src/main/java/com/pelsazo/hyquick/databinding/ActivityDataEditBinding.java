/*
 * Exposes the views of activity_data_edit: the root LinearLayout as main, a RecyclerView and an
 * included toolbar binding. The static inflate overloads create the tree from
 * R.layout.activity_data_edit through DataBindingUtil, and bind wraps a tree that already exists.
 * Each overload lacking a DataBindingComponent substitutes DataBindingUtil.getDefaultComponent().
 * A generated subclass fills the fields through the protected constructor.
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
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivityDataEditBinding extends android.databinding.ViewDataBinding {
    /**
     * Unlike the other activity bindings shown, the root layout is exposed as a public field, so
     * callers can reach it directly.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ListToolbarViewBinding viewToolbar;
    protected ActivityDataEditBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount, LinearLayout main, RecyclerView recyclerview,
        ListToolbarViewBinding viewToolbar) {
            super(_bindingComponent, _root, _localFieldCount);
            this.main = main;
            this.recyclerview = recyclerview;
            this.viewToolbar = viewToolbar;
            // Makes the toolbar's pending changes run as part of this binding's execution.
            setContainedBinding(this.viewToolbar);
    }
        @NonNull
        public static ActivityDataEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ActivityDataEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
            // The returned binding wraps the inflated LinearLayout whether or not it was attached
            // to root.
            return DataBindingUtil.<ActivityDataEditBinding>inflate(inflater, R.layout.activity_data_edit, root, attachToRoot, component);
        }

        @NonNull
        public static ActivityDataEditBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ActivityDataEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
            return DataBindingUtil.<ActivityDataEditBinding>inflate(inflater, R.layout.activity_data_edit, null, false, component);
        }

        public static ActivityDataEditBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        public static ActivityDataEditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
            // Looks up the binding for a view of activity_data_edit and casts it to this type.
            return (ActivityDataEditBinding)bind(component, view, R.layout.activity_data_edit);
        }
    }
