/*
 * Gives typed access to the single id-bearing view of the welcome_tishi layout, a TextView held in
 * tishiText. The inflate overloads inflate that layout through DataBindingUtil, and the bind
 * overloads wrap a view tree already inflated from it. Overloads without a DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass finds the TextView and hands
 * it to the protected constructor.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class WelcomeTishiBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tishiText;

    /**
     * Stores the TextView as given. The local field count goes to ViewDataBinding unchanged.
     */
    protected WelcomeTishiBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
         android.widget.TextView tishiText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tishiText = tishiText;
    }

@NonNull
    public static WelcomeTishiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static WelcomeTishiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WelcomeTishiBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.welcome_tishi, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static WelcomeTishiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
/**
 * With a null parent and attachToRoot false, the caller must add the returned root view to a
 * container.
 */
@NonNull
    public static WelcomeTishiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WelcomeTishiBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.welcome_tishi, null, false, bindingComponent);
    }
    public static WelcomeTishiBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the inherited bind which binding to build for the view tree; the cast
     * relies on that tree coming from welcome_tishi.
     */
    public static WelcomeTishiBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WelcomeTishiBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.welcome_tishi);
    }
}
