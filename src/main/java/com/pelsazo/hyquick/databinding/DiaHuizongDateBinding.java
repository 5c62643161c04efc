/*
 * Exposes three TextViews of the dia_huizong_date layout as d1, d2 and key, letting callers read
 * or set them without lookups by id. The inflate overloads create the layout, and the bind
 * overloads wrap one that is already inflated. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to its sibling, which makes the library call keyed by
 * R.layout.dia_huizong_date.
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

public abstract class DiaHuizongDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView d1;
    @NonNull
    public final TextView d2;
    @NonNull
    public final TextView key;

    protected DiaHuizongDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView d1
        , TextView d2
        , TextView key
    ) {
        // localFieldCount is passed up unchanged; the three views are then stored in final fields,
        // fixed for the binding's life.
        super(bindingComponent, root, localFieldCount);
        this.d1 = d1;
        this.d2 = d2;
        this.key = key;
    }
    //decide which way to go for inflation
    @NonNull
    public static DiaHuizongDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaHuizongDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, root must be non-null for the views to be added to it;
        // otherwise LayoutInflater returns the tree unattached.
        return DataBindingUtil.<DiaHuizongDateBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_huizong_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaHuizongDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiaHuizongDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaHuizongDateBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.dia_huizong_date, null, false, bindingComponent);
    }
    public static DiaHuizongDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiaHuizongDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view inflated from dia_huizong_date; the cast is needed because the base method
        // returns ViewDataBinding.
        return (DiaHuizongDateBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.dia_huizong_date);
    }
}
