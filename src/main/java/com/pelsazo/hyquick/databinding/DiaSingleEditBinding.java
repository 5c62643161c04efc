/*
 * Exposes three views of the dia_single_edit layout, one EditText and two TextViews, as final
 * fields assigned once in the constructor. Callers get an instance by inflating the layout through
 * one of four inflate overloads, all of which end in DataBindingUtil.inflate, or by wrapping an
 * existing view with bind. Overloads that omit a component substitute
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class DiaSingleEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText edit;
    @NonNull
    public final TextView key;
    @NonNull
    public final TextView unit;

    protected DiaSingleEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText edit, TextView key, TextView unit) {
        super(_bindingComponent, _root, _localFieldCount);

        this.edit = edit;
        this.key = key;
        this.unit = unit;

    }

    @NonNull
    public static DiaSingleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaSingleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaSingleEditBinding>inflate(inflater, R.layout.dia_single_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaSingleEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaSingleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaSingleEditBinding>inflate(inflater, R.layout.dia_single_edit, null, false, bindingComponent);
    }

    /**
     * Delegates to the two-argument bind with the default component. The view passed in is
     * expected to be the root of a dia_single_edit layout.
     */
    public static DiaSingleEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiaSingleEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiaSingleEditBinding) bind(bindingComponent, view, R.layout.dia_single_edit);
    }
}
