/*
 * Gives typed access to the one id-bearing view of the yugumaolitishi layout, the tbswebview field
 * of type MyWebView. The inflate overloads inflate that layout through DataBindingUtil, and the
 * bind overloads wrap a view tree already inflated from it. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The concrete subclass locates
 * the view and passes it to the protected constructor, which stores it unchanged.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class YugumaolitishiBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.pelsazo.ds.tbs.MyWebView tbswebview;

    protected YugumaolitishiBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
         com.pelsazo.ds.tbs.MyWebView tbswebview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbswebview = tbswebview;
    }

@NonNull
    public static YugumaolitishiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static YugumaolitishiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<YugumaolitishiBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.yugumaolitishi, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static YugumaolitishiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static YugumaolitishiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<YugumaolitishiBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.yugumaolitishi, null, false, bindingComponent);
    }
    public static YugumaolitishiBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited bind receives the layout id to build the matching binding; the cast relies on
     * the view tree coming from yugumaolitishi.
     */
    public static YugumaolitishiBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (YugumaolitishiBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.yugumaolitishi);
    }
}
