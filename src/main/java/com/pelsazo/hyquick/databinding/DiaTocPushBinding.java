/*
 * Wraps the dia_toc_push layout, giving direct references to one EditText and three TextViews. The
 * inflate overloads form a chain: the shorter forms fill in the default component, or a null and
 * unattached parent, and then call DataBindingUtil.inflate with R.layout.dia_toc_push. The bind
 * overloads follow the same pattern for a view tree that already exists.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * The fields are public and final, so callers read the views directly but can never swap them
 * after construction.
 */
public abstract class DiaTocPushBinding extends ViewDataBinding {
    @NonNull
    public final EditText date;
    @NonNull
    public final TextView dateimg;
    @NonNull
    public final TextView icon;
    @NonNull
    public final TextView name;

    protected DiaTocPushBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText date, TextView dateimg, TextView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);

        this.date = date;
        this.dateimg = dateimg;
        this.icon = icon;
        this.name = name;

    }

    @NonNull
    public static DiaTocPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaTocPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaTocPushBinding>inflate(inflater, R.layout.dia_toc_push, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaTocPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaTocPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaTocPushBinding>inflate(inflater, R.layout.dia_toc_push, null, false, bindingComponent);
    }

    public static DiaTocPushBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiaTocPushBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiaTocPushBinding) bind(bindingComponent, view, R.layout.dia_toc_push);
    }
}
