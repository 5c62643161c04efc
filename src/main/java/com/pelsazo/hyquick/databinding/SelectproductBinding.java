package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SelectproductBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottom;
    @NonNull
    public final android.widget.Button btnFlash;
    @NonNull
    public final android.widget.TextView cn;
    @NonNull
    public final android.widget.RelativeLayout layoutSaoma;
    @NonNull
    public final android.widget.LinearLayout layoutSearch;
    @NonNull
    public final android.widget.RelativeLayout layoutType;
    @NonNull
    public final android.widget.RelativeLayout main;
    @NonNull
    public final android.support.v7.widget.RecyclerView productlist;
    @NonNull
    public final android.widget.FrameLayout rim;
    @NonNull
    public final android.widget.FrameLayout scan;
    @NonNull
    public final com.pelsazo.ds.view.ScanResultView scanResultView;
    @NonNull
    public final android.widget.ImageView search;
    @NonNull
    public final android.widget.ImageView searchClean;
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.support.v7.widget.RecyclerView selectedlist;
    @NonNull
    public final android.widget.TextView type;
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
    public static SelectproductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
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
    public static SelectproductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is fixed to selectproduct, and DataBindingUtil picks the concrete binding
        // for it.
        return android.databinding.DataBindingUtil.<SelectproductBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.selectproduct, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view and binds all the variables.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SelectproductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the root view gets no parent LayoutParams.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and binds all the variables.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SelectproductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToParent false returns a detached root.
        return android.databinding.DataBindingUtil.<SelectproductBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.selectproduct, null, false, bindingComponent);
    }
    /**
     * Binds the given root view and returns the corresponding binding.
     *
     * @param view The root view of the inflated hierarchy.
     */
    public static SelectproductBinding bind(@NonNull View view) {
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
    public static SelectproductBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root inflated from selectproduct for this cast to hold.
        return (SelectproductBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.selectproduct);
    }

    protected SelectproductBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout bottom
        , android.widget.Button btnFlash
        , android.widget.TextView cn
        , android.widget.RelativeLayout layoutSaoma
        , android.widget.LinearLayout layoutSearch
        , android.widget.RelativeLayout layoutType
        , android.widget.RelativeLayout main
        , android.support.v7.widget.RecyclerView productlist
        , android.widget.FrameLayout rim
        , android.widget.FrameLayout scan
        , com.pelsazo.ds.view.ScanResultView scanResultView
        , android.widget.ImageView search
        , android.widget.ImageView searchClean
        , android.widget.EditText searchEdit
        , android.support.v7.widget.RecyclerView selectedlist
        , android.widget.TextView type
        , com.pelsazo.hyquick.databinding.ListToolbarViewBinding viewToolbar
    ) {
        // localFieldCount sets how many observed fields the base class tracks. The subclass passes
        // 1 for the toolbar.
        super(bindingComponent, root, localFieldCount);
        this.bottom = bottom;
        this.btnFlash = btnFlash;
        this.cn = cn;
        this.layoutSaoma = layoutSaoma;
        this.layoutSearch = layoutSearch;
        this.layoutType = layoutType;
        this.main = main;
        this.productlist = productlist;
        this.rim = rim;
        this.scan = scan;
        this.scanResultView = scanResultView;
        this.search = search;
        this.searchClean = searchClean;
        this.searchEdit = searchEdit;
        this.selectedlist = selectedlist;
        this.type = type;
        this.viewToolbar = viewToolbar;
        // Makes this binding the toolbar's container, so a rebind the toolbar requests goes
        // through this binding. This has to run after viewToolbar is assigned.
        setContainedBinding(this.viewToolbar);
    }
}
