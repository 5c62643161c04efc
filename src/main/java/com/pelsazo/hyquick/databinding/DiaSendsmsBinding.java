/*
 * Holds the one EditText of the dia_sendsms layout as a final, non-null field set once at
 * construction. The four inflate overloads differ only in which arguments they default: the
 * component falls back to DataBindingUtil.getDefaultComponent(), and the parentless forms pass a
 * null root with no attaching. Each inflate overload returns a binding whose root is a freshly
 * inflated view tree.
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

import com.pelsazo.hyquick.R;

public abstract class DiaSendsmsBinding extends ViewDataBinding {
    @NonNull
    public final EditText content;

    /**
     * Java requires super to run first. The base class receives the root view, the component and
     * _localFieldCount, and this constructor only stores the view reference.
     */
    protected DiaSendsmsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText content) {
        super(_bindingComponent, _root, _localFieldCount);

        this.content = content;

    }

    @NonNull
    public static DiaSendsmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaSendsmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaSendsmsBinding>inflate(inflater, R.layout.dia_sendsms, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaSendsmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent the inflated root is not attached anywhere, so the caller must add
     * binding.getRoot() to a container itself.
     */
    @NonNull
    public static DiaSendsmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaSendsmsBinding>inflate(inflater, R.layout.dia_sendsms, null, false, bindingComponent);
    }

    public static DiaSendsmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiaSendsmsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiaSendsmsBinding) bind(bindingComponent, view, R.layout.dia_sendsms);
    }
}
