/*
 * Offers a typed reference to the one TextView in the iconfont_item layout, set once in the
 * constructor. The four inflate overloads and two bind overloads come down to two calls:
 * DataBindingUtil.inflate for a new view tree from R.layout.iconfont_item, and the base-class bind
 * for a tree already built from it. Any overload that omits a component uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * The class is abstract, so callers never construct it directly and get it from inflate or bind
 * instead.
 */
public abstract class IconfontItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView icon;

    protected IconfontItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView icon) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;

    }

    @NonNull
    public static IconfontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconfontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IconfontItemBinding>inflate(inflater, R.layout.iconfont_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IconfontItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root.
     */
    @NonNull
    public static IconfontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IconfontItemBinding>inflate(inflater, R.layout.iconfont_item, null, false, bindingComponent);
    }

    public static IconfontItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IconfontItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (IconfontItemBinding) bind(bindingComponent, view, R.layout.iconfont_item);
    }
}
