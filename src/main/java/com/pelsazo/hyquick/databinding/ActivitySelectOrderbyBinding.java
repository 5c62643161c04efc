/*
 * Wraps the activity_select_orderby layout, exposing its LinearLayout Linerid and its RecyclerView
 * recyclist as final fields. The static inflate and bind methods are the only way to obtain an
 * instance. The overloads without a component argument fill in DataBindingUtil's default component
 * and delegate, so every path ends in one call that names the activity_select_orderby layout id.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivitySelectOrderbyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout Linerid;
    @NonNull
    public final RecyclerView recyclist;
    /**
     * localFieldCount goes to ViewDataBinding unchanged; after that call the two views are
     * assigned exactly once.
     */
    protected ActivitySelectOrderbyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout Linerid
        , RecyclerView recyclist
        ) {
            super(bindingComponent, root, localFieldCount);
            this.Linerid = Linerid;
            this.recyclist = recyclist;
    }
    @NonNull
    public static ActivitySelectOrderbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectOrderbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id passed in is fixed to activity_select_orderby.
        return (ActivitySelectOrderbyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_orderby,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectOrderbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectOrderbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent together with false leaves the returned root view detached and without
        // parent layout parameters.
        return (ActivitySelectOrderbyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_orderby, null, false, bindingComponent);
    }
    public static ActivitySelectOrderbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectOrderbyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view instead of creating views; the view passed in is expected to come
        // from activity_select_orderby.
        return (ActivitySelectOrderbyBinding)bind(bindingComponent, view, R.layout.activity_select_orderby);
    }
}
