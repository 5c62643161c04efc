package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SelectStargetBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView starget0;
    @NonNull
    public final android.widget.TextView starget1;
    @NonNull
    public final android.widget.TextView starget2;
    @NonNull
    public final android.widget.TextView starget3;
    @NonNull
    public final android.widget.TextView starget4;
    @NonNull
    public final android.widget.TextView starget5;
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
    public static SelectStargetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the default component held by DataBindingUtil. Use the four-argument overload to
        // supply a different one.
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
    public static SelectStargetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is fixed to select_starget, and DataBindingUtil picks the concrete binding
        // for that id.
        return android.databinding.DataBindingUtil.<SelectStargetBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.select_starget, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view and binds all the variables.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SelectStargetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the root view gets no parent LayoutParams.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and binds all the variables.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static SelectStargetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToParent false returns a detached root.
        return android.databinding.DataBindingUtil.<SelectStargetBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.select_starget, null, false, bindingComponent);
    }
    /**
     * Binds the given root view and returns the corresponding binding.
     *
     * @param view The root view of the inflated hierarchy.
     */
    public static SelectStargetBinding bind(@NonNull View view) {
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
    public static SelectStargetBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root inflated from select_starget, otherwise the cast to this type
        // does not hold.
        return (SelectStargetBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.select_starget);
    }

    protected SelectStargetBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView starget0
        , android.widget.TextView starget1
        , android.widget.TextView starget2
        , android.widget.TextView starget3
        , android.widget.TextView starget4
        , android.widget.TextView starget5
    ) {
        // localFieldCount sets how many observed fields the base class tracks. The subclass passes
        // its own value.
        super(bindingComponent, root, localFieldCount);
        this.starget0 = starget0;
        this.starget1 = starget1;
        this.starget2 = starget2;
        this.starget3 = starget3;
        this.starget4 = starget4;
        this.starget5 = starget5;
    }
}
