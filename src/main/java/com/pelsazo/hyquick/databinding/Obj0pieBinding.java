/*
 * Binds layout obj_0pie and exposes its PieChartView from the hellocharts library as the chart
 * field, so callers can hand chart data straight to it. The inflate overloads create the layout,
 * and the bind overloads wrap a view already inflated from it. Every overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the obj_0pie layout id. When no
 * DataBindingComponent is given, the default from DataBindingUtil is used.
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

import com.pelsazo.hyquick.R;

import lecho.lib.hellocharts.view.PieChartView;

public abstract class Obj0pieBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the inflated tree. It is the chart instance on screen, so
     * changes to it show directly.
     */
    @NonNull
    public final PieChartView chart;
    protected Obj0pieBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PieChartView chart
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
    }
    @NonNull
    public static Obj0pieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0pieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the chart layout is added under root at once.
        return DataBindingUtil.<Obj0pieBinding>inflate(inflater, R.layout.obj_0pie, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0pieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0pieBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0pieBinding>inflate(inflater, R.layout.obj_0pie, null, false, bindingComponent);
    }
    public static Obj0pieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0pieBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (Obj0pieBinding)bind(bindingComponent, view, R.layout.obj_0pie);
    }
}
