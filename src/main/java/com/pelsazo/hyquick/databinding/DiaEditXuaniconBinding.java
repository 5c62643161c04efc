/*
 * Binds the dia_edit_xuanicon layout and keeps its AutoNewLineLayout, a view type from
 * com.pelsazo.ds.view, in anl. All inflate overloads and both bind overloads reduce to two library
 * calls, DataBindingUtil.inflate and ViewDataBinding.bind. Each is given
 * R.layout.dia_edit_xuanicon and a DataBindingComponent, which the shorter overloads take from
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

import com.pelsazo.ds.view.AutoNewLineLayout;

/**
 * anl is the only view it exposes; other views in the layout have no field here and are reached
 * from getRoot().
 */
public abstract class DiaEditXuaniconBinding extends ViewDataBinding {
    @NonNull
    public final AutoNewLineLayout anl;

    protected DiaEditXuaniconBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AutoNewLineLayout anl
    ) {
        super(bindingComponent, root, localFieldCount);
        this.anl = anl;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaEditXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Three-argument form: root and attachToRoot behave as in LayoutInflater.inflate, with the
        // default component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaEditXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaEditXuaniconBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_edit_xuanicon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaEditXuaniconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaEditXuaniconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so LayoutInflater ignores the root layout_ attributes of
        // dia_edit_xuanicon.
        return DataBindingUtil.<DiaEditXuaniconBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_edit_xuanicon, null, false, bindingComponent);
    }
    public static DiaEditXuaniconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaEditXuaniconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiaEditXuaniconBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_edit_xuanicon);
    }
}
