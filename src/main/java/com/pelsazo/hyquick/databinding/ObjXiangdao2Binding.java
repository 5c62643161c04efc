/*
 * Binds the obj_xiangdao2 layout: a RecyclerView listview, a LinearLayout main, and viewToolbar,
 * which is itself a ListToolbarViewBinding for an included layout. The constructor registers that
 * child binding as contained in this one, so the toolbar's binding runs under this binding rather
 * than on its own. The inflate and bind factories fill in missing arguments and then call
 * DataBindingUtil or the base-class bind with R.layout.obj_xiangdao2.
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

public abstract class ObjXiangdao2Binding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listview;

    @NonNull
    public final LinearLayout main;

    /**
     * This field is a nested binding, not a view; reach the toolbar's own views through its
     * fields.
     */
    @NonNull
    public final ListToolbarViewBinding viewToolbar;

    protected ObjXiangdao2Binding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView listview, LinearLayout main, ListToolbarViewBinding viewToolbar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.listview = listview;
        this.main = main;
        this.viewToolbar = viewToolbar;
        // Must come after the assignment, since it passes this.viewToolbar; it makes this binding
        // the container of the toolbar binding, so the toolbar's rebind requests go through this
        // one.
        setContainedBinding(this.viewToolbar);
    }

    @NonNull
    public static ObjXiangdao2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjXiangdao2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjXiangdao2Binding>inflate(inflater, R.layout.obj_xiangdao2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjXiangdao2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjXiangdao2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; the included toolbar binding is created as part of the same
        // inflation.
        return DataBindingUtil.<ObjXiangdao2Binding>inflate(inflater, R.layout.obj_xiangdao2, null, false, bindingComponent);
    }
    public static ObjXiangdao2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjXiangdao2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing obj_xiangdao2 tree, including its included toolbar, and casts the
        // base-class result.
        return (ObjXiangdao2Binding)bind(bindingComponent, view, R.layout.obj_xiangdao2);
    }
}
