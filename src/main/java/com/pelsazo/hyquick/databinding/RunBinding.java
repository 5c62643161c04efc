/*
 * Typed view references for the run layout, plus static inflate and bind entry points keyed by
 * R.layout.run. The references include a ListToolbarViewBinding for an included toolbar layout.
 * RunBindingImpl resolves the views and passes them to the protected constructor. The constructor
 * stores them and registers the toolbar binding as contained, so the toolbar's rebind requests are
 * routed through this binding. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

public abstract class RunBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final LinearLayout bottombar;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final PullRefresh pullRefresh1;
    @NonNull
    public final RecyclerView recyclerview2;
    @NonNull
    public final LinearLayout runBottom;
    @NonNull
    public final LinearLayout runRight;
    @NonNull
    public final LinearLayout runTop;
    /**
     * A binding object, not a View. Its views are reached through its own fields, and its root
     * view through viewToolbar.getRoot().
     */
    @NonNull
    public final ListToolbarViewBinding viewToolbar;
    @NonNull
    public final TextView vtn;

    /**
     * Parameters are alphabetical like the fields. Six of them are LinearLayout, so arguments
     * passed in the wrong order would still compile and store the wrong views.
     */
    protected RunBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout bottom, LinearLayout bottombar, LinearLayout main, PullRefresh pullRefresh1, RecyclerView recyclerview2, LinearLayout runBottom, LinearLayout runRight, LinearLayout runTop, ListToolbarViewBinding viewToolbar, TextView vtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.bottombar = bottombar;
        this.main = main;
        this.pullRefresh1 = pullRefresh1;
        this.recyclerview2 = recyclerview2;
        this.runBottom = runBottom;
        this.runRight = runRight;
        this.runTop = runTop;
        this.viewToolbar = viewToolbar;
        // Makes this binding the toolbar binding's container, so a rebind the toolbar requests is
        // forwarded here and both are refreshed in the same pass.
        setContainedBinding(this.viewToolbar);;
        this.vtn = vtn;
    }

    @NonNull
    public static RunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies LayoutParams for the inflated RelativeLayout
     * root.
     */
    @NonNull
    public static RunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RunBinding>inflate(inflater, R.layout.run, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent, the root element's layout_* attributes produce no LayoutParams until the
     * view is added to a container.
     */
    @NonNull
    public static RunBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RunBinding>inflate(inflater, R.layout.run, null, false, bindingComponent);
    }
    public static RunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a tree inflated from R.layout.run for the cast to hold.
     */
    public static RunBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RunBinding)bind(bindingComponent, view, R.layout.run);
    }
}
