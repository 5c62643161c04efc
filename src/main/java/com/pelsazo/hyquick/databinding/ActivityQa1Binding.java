/*
 * Holds typed references to the views of the activity_qa1 layout and offers static factories that
 * create it: five text views, four linear layouts, a web view and the binding of the included
 * toolbar. Every inflate overload ends in DataBindingUtil.inflate with R.layout.activity_qa1, and
 * the bind overloads wrap a view tree that already exists. Overloads with no component argument
 * pass DataBindingUtil.getDefaultComponent(). A subclass locates each view and hands it to the
 * constructor, which stores it and links the toolbar binding before any rebind can run.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityQa1Binding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView bcbd;
    @NonNull
    public final TextView ddxp;
    @NonNull
    public final TextView fx;
    @NonNull
    public final TextView gybg;
    @NonNull
    public final TextView gydt;
    @NonNull
    public final LinearLayout layoutDdxp;
    @NonNull
    public final LinearLayout layoutGybg;
    @NonNull
    public final LinearLayout layoutGydt;
    @NonNull
    public final LinearLayout line;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final WebView richweb;
    /**
     * Binding of the included list_toolbar_view layout rather than a plain view, so its views are
     * reached through this object's own fields.
     */
    @NonNull
    public final ListToolbarViewBinding viewToolbar;

    /**
     * _localFieldCount sizes the base class's table of observed objects; ActivityQa1BindingImpl
     * passes 1 so the toolbar binding can report changes in local slot 0.
     */
    protected ActivityQa1Binding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
        TextView bcbd, TextView ddxp, TextView fx, TextView gybg, TextView gydt, LinearLayout layoutDdxp,
        LinearLayout layoutGybg, LinearLayout layoutGydt, LinearLayout line, LinearLayout main, WebView richweb,
        ListToolbarViewBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bcbd = bcbd;
        this.ddxp = ddxp;
        this.fx = fx;
        this.gybg = gybg;
        this.gydt = gydt;
        this.layoutDdxp = layoutDdxp;
        this.layoutGybg = layoutGybg;
        this.layoutGydt = layoutGydt;
        this.line = line;
        this.main = main;
        this.richweb = richweb;
        this.viewToolbar = viewToolbar;
        // Links the toolbar binding to this one, so its rebinds are driven from this binding's
        // executeBindings instead of being scheduled on their own; it must follow the assignment
        // because it reads this.viewToolbar.
        setContainedBinding(this.viewToolbar);
    }

    @NonNull
    public static ActivityQa1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a non-null root and attachToRoot false, root only supplies layout parameters and the
     * returned tree is not added to it.
     */
    @NonNull
    public static ActivityQa1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQa1Binding>inflate(inflater, R.layout.activity_qa1, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQa1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the new view tree stands alone until the caller places
     * it.
     */
    @NonNull
    public static ActivityQa1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQa1Binding>inflate(inflater, R.layout.activity_qa1, null, false, component);
    }
    public static ActivityQa1Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_qa1 and casts the base lookup's result to this
     * type.
     */
    public static ActivityQa1Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityQa1Binding)bind(component, view, R.layout.activity_qa1);
    }
}
