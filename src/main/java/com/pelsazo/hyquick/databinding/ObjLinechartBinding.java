/*
 * Gives typed access to the obj_linechart layout, whose one exposed view is a LineChartView. Every
 * static inflate overload fills in missing arguments and ends in DataBindingUtil.inflate with
 * R.layout.obj_linechart. The bind overloads wrap a view that is already inflated. The class is
 * abstract, so callers get instances only through these static methods, and the constructor stores
 * the chart reference once in a final field.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

import lecho.lib.hellocharts.view.LineChartView;

public abstract class ObjLinechartBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LineChartView linechart;

    /**
     * Hands the binding component, root view and local field count to ViewDataBinding first, then
     * keeps the chart reference, which cannot be reassigned.
     */
    protected ObjLinechartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LineChartView linechart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linechart = linechart;
    }

    @NonNull
    public static ObjLinechartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload lands here with the default component; attachToRoot decides
     * whether the inflated tree is added to root or only takes its layout params.
     */
    @NonNull
    public static ObjLinechartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjLinechartBinding>inflate(inflater, R.layout.obj_linechart,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjLinechartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the view has no parent and no parent-derived layout params until
     * the caller adds getRoot() somewhere. For example, inflate(inflater) reaches this overload
     * with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ObjLinechartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjLinechartBinding>inflate(inflater, R.layout.obj_linechart,
                null, false, bindingComponent);
    }

    public static ObjLinechartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjLinechartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from R.layout.obj_linechart.
        return (ObjLinechartBinding)bind(bindingComponent, view, R.layout.obj_linechart);
    }
}
