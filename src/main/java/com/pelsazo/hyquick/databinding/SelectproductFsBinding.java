package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SelectproductFsBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutSearch;
    @NonNull
    public final android.widget.LinearLayout listdata;
    @NonNull
    public final android.widget.RelativeLayout main;
    @NonNull
    public final android.support.v7.widget.RecyclerView productlist;
    @NonNull
    public final android.widget.ImageView search;
    @NonNull
    public final android.widget.ImageView searchClean;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final com.pelsazo.hyquick.databinding.ListToolbarViewBinding viewToolbar;

    /**
     * Inflates the view and binds all the variables.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent An optional parent view to be the parent of the generated hierarchy or null.
     * @param attachToParent Whether the returned view hierarchy should be optionally attached to
     *          the parent. If false, `parent` is only used to create the correct
     *          subclass of LayoutParams for the root view in the XML.
     */
    @NonNull
    public static SelectproductFsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and binds all the variables.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent An optional parent view to be the parent of the generated hierarchy or null.
     * @param attachToParent Whether the returned view hierarchy should be optionally attached to
     *          the parent. If false, `parent` is only used to create the correct
     *          subclass of LayoutParams for the root view in the XML.
     */
    @NonNull
    public static SelectproductFsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is fixed to selectproduct_fs, and DataBindingUtil picks the concrete
        // binding for it.
        return android.databinding.DataBindingUtil.<SelectproductFsBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.selectproduct_fs, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view and binds all the variables.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SelectproductFsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the root view gets no parent LayoutParams.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and binds all the variables.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SelectproductFsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToParent false returns a detached root.
        return android.databinding.DataBindingUtil.<SelectproductFsBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.selectproduct_fs, null, false, bindingComponent);
    }
    /**
     * Binds the given root view and returns the corresponding binding.
     *
     * @param view The root view of the inflated hierarchy.
     */
    public static SelectproductFsBinding bind(@NonNull View view) {
        // Same default component as the inflate overloads.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view and returns the corresponding binding.
     *
     * @param view The root view of the inflated hierarchy.
     * @param bindingComponent The bindingComponent to be provided when creating
     *             the binding object.
     */
    public static SelectproductFsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root inflated from selectproduct_fs for this cast to hold.
        return (SelectproductFsBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.selectproduct_fs);
    }

    protected SelectproductFsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutSearch
        , android.widget.LinearLayout listdata
        , android.widget.RelativeLayout main
        , android.support.v7.widget.RecyclerView productlist
        , android.widget.ImageView search
        , android.widget.ImageView searchClean
        , android.widget.EditText searchEdit
        , com.pelsazo.hyquick.databinding.ListToolbarViewBinding viewToolbar
    ) {
        // localFieldCount sets how many observed fields the base class tracks, and it comes from
        // the subclass.
        super(bindingComponent, root, localFieldCount);
        this.layoutSearch = layoutSearch;
        this.listdata = listdata;
        this.main = main;
        this.productlist = productlist;
        this.search = search;
        this.searchClean = searchClean;
        this.searchEdit = searchEdit;
        this.viewToolbar = viewToolbar;
        // Makes this binding the toolbar's container, so rebinds the toolbar requests go through
        // this binding. This must follow the assignment of viewToolbar.
        setContainedBinding(this.viewToolbar);
    }
}
