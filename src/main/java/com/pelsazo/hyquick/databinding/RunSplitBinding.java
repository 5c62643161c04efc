/*
 * Typed view references for the run_split layout, plus static inflate and bind entry points keyed
 * by R.layout.run_split. The references include a ListToolbarViewBinding for an included toolbar
 * layout. The protected constructor stores the views it is given. It also registers the toolbar
 * binding as contained, so the toolbar's rebind requests are routed through this binding.
 * Overloads that take no DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

public abstract class RunSplitBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottombar;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final PullRefresh pullRefresh1;
    @NonNull
    public final RecyclerView recyclerview2;
    @NonNull
    public final LinearLayout runRight;
    @NonNull
    public final LinearLayout runTop;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final RelativeLayout top;
    /**
     * A binding object, not a View. Its own fields expose the included views, and getRoot() gives
     * the include's root.
     */
    @NonNull
    public final ListToolbarViewBinding viewToolbar;
    @NonNull
    public final TextView vtn;

    /**
     * Parameters follow the alphabetical field order. Several share the types LinearLayout or
     * TextView, so arguments passed in the wrong order would compile but store the wrong views.
     */
    protected RunSplitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout bottombar, LinearLayout main, PullRefresh pullRefresh1, RecyclerView recyclerview2, LinearLayout runRight, LinearLayout runTop, TextView text1, TextView text2, RelativeLayout top, ListToolbarViewBinding viewToolbar, TextView vtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottombar = bottombar;
        this.main = main;
        this.pullRefresh1 = pullRefresh1;
        this.recyclerview2 = recyclerview2;
        this.runRight = runRight;
        this.runTop = runTop;
        this.text1 = text1;
        this.text2 = text2;
        this.top = top;
        this.viewToolbar = viewToolbar;
        // Sets this binding as the toolbar binding's container, so a rebind requested by the
        // toolbar is handled through this binding.
        setContainedBinding(this.viewToolbar);;
        this.vtn = vtn;
    }

    @NonNull
    public static RunSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies LayoutParams for the inflated root element.
     */
    @NonNull
    public static RunSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RunSplitBinding>inflate(inflater, R.layout.run_split, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RunSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent, the root element's layout_* attributes produce no LayoutParams until the
     * view is added to a container.
     */
    @NonNull
    public static RunSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RunSplitBinding>inflate(inflater, R.layout.run_split, null, false, bindingComponent);
    }
    public static RunSplitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a tree inflated from R.layout.run_split for the cast to hold.
     */
    public static RunSplitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (RunSplitBinding)bind(bindingComponent, view, R.layout.run_split);
    }
}
