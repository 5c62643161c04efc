/*
 * Binds the dia_linearlayout layout and exposes its LinearLayout as add. Two families of static
 * factories lead to the library: inflate overloads that build the views from
 * R.layout.dia_linearlayout, and bind overloads that attach to an existing view. Each
 * default-component overload simply forwards DataBindingUtil.getDefaultComponent() to the variant
 * that accepts a component.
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
import android.widget.LinearLayout;

/**
 * Exposes a single LinearLayout; any child views it holds are not referenced by fields here.
 */
public abstract class DiaLinearlayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout add;

    protected DiaLinearlayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout add
    ) {
        super(bindingComponent, root, localFieldCount);
        this.add = add;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegating keeps one place that names the layout id for the parent-aware inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaLinearlayoutBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_linearlayout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Produces a detached tree: no parent is given, so the caller decides where the root goes.
        return DataBindingUtil.<DiaLinearlayoutBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_linearlayout, null, false, bindingComponent);
    }
    public static DiaLinearlayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaLinearlayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The result of the base bind, narrowed to this class by the cast.
        return (DiaLinearlayoutBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_linearlayout);
    }
}
