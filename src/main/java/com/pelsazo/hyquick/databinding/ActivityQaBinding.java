/*
 * Holds typed references to the views of the activity_qa layout and provides static ways to create
 * it: seven buttons, two linear layouts, a web view and the binding of the included toolbar. Every
 * inflate overload reaches DataBindingUtil.inflate with R.layout.activity_qa, and the bind
 * overloads wrap an existing view tree. Any overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent(). The constructor stores the views a subclass located and
 * links the toolbar binding before the object is used.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivityQaBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final Button bcbd;
    @NonNull
    public final Button bt120;
    @NonNull
    public final Button bt150;
    @NonNull
    public final Button bt180;
    @NonNull
    public final Button bt200;
    @NonNull
    public final Button btyuan;
    @NonNull
    public final Button fx;
    @NonNull
    public final LinearLayout line;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final WebView richweb;
    /**
     * Binding of the included toolbar layout, whose views are reached through that binding's
     * fields.
     */
    @NonNull
    public final ListToolbarViewBinding viewToolbar;

    /**
     * Parameters follow the field order; _localFieldCount sizes the base class's table of observed
     * objects, and ActivityQaBindingImpl passes 1 for the toolbar.
     */
    protected ActivityQaBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
        Button bcbd, Button bt120, Button bt150, Button bt180, Button bt200, Button btyuan,
        Button fx, LinearLayout line, LinearLayout main, WebView richweb,
        ListToolbarViewBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bcbd = bcbd;
        this.bt120 = bt120;
        this.bt150 = bt150;
        this.bt180 = bt180;
        this.bt200 = bt200;
        this.btyuan = btyuan;
        this.fx = fx;
        this.line = line;
        this.main = main;
        this.richweb = richweb;
        this.viewToolbar = viewToolbar;
        // Must come after the field is assigned; it ties the toolbar binding's rebinds to this
        // binding's executeBindings.
        setContainedBinding(this.viewToolbar);
    }

    @NonNull
    public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is given but attachToRoot is false, root only supplies layout parameters and the
     * new tree stays detached.
     */
    @NonNull
    public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQaBinding>inflate(inflater, R.layout.activity_qa, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses no parent, so the returned root is not attached to any container.
     */
    @NonNull
    public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQaBinding>inflate(inflater, R.layout.activity_qa, null, false, component);
    }
    public static ActivityQaBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from activity_qa and casts the base lookup's result to this type.
     */
    public static ActivityQaBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityQaBinding)bind(component, view, R.layout.activity_qa);
    }
}
