/*
 * Holds typed references to the views of the activity_quanxian layout: two buttons, two text views
 * and the binding of the included toolbar. Its static factories inflate the layout or attach to an
 * existing tree. Inflate overloads end in DataBindingUtil.inflate with R.layout.activity_quanxian,
 * and overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor
 * stores the views a subclass located and links the toolbar binding so it rebinds through this
 * one.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityQuanxianBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final Button btcc;
    @NonNull
    public final Button btsy;
    @NonNull
    public final TextView ccqx;
    @NonNull
    public final TextView syqx;
    /**
     * Binding of the included toolbar layout, reached through its own fields rather than as a
     * view.
     */
    @NonNull
    public final ListToolbarViewBinding viewToolbar;

    /**
     * Arguments arrive in field order; _localFieldCount sizes the base class's table of observed
     * objects.
     */
    protected ActivityQuanxianBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
        Button btcc, Button btsy, TextView ccqx, TextView syqx,
        ListToolbarViewBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btcc = btcc;
        this.btsy = btsy;
        this.ccqx = ccqx;
        this.syqx = syqx;
        this.viewToolbar = viewToolbar;
        // Runs after the assignment because it reads the field; from then on the toolbar's rebinds
        // go through this binding.
        setContainedBinding(this.viewToolbar);
    }

    @NonNull
    public static ActivityQuanxianBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A root with attachToRoot false only lends layout parameters, and the returned tree is
     * unattached.
     */
    @NonNull
    public static ActivityQuanxianBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQuanxianBinding>inflate(inflater, R.layout.activity_quanxian, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQuanxianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attachment, so the caller places the returned root.
     */
    @NonNull
    public static ActivityQuanxianBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQuanxianBinding>inflate(inflater, R.layout.activity_quanxian, null, false, component);
    }
    public static ActivityQuanxianBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the base lookup's result for a view inflated from activity_quanxian.
     */
    public static ActivityQuanxianBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityQuanxianBinding)bind(component, view, R.layout.activity_quanxian);
    }
}
