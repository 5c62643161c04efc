/*
 * Binding for the obj_columnchart layout that exposes the hellocharts ColumnChartView it contains.
 * Callers create it with an inflate overload or wrap an existing view with bind. In both cases
 * DataBindingUtil is called with R.layout.obj_columnchart, and its result is cast to this class.
 * Overloads without a component pass the default one.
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

import lecho.lib.hellocharts.view.ColumnChartView;

public abstract class ObjColumnchartBinding extends ViewDataBinding {
  /**
   * The chart view itself; data and styling are applied to it through the hellocharts API after
   * the binding exists.
   */
  @NonNull
  public final ColumnChartView columnchart;

  protected ObjColumnchartBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, ColumnChartView columnchart) {
    // ViewDataBinding gets the component, root and field count before the chart reference is
    // stored.
    super(bindingComponent, root_, localFieldCount);
    this.columnchart = columnchart;
  }

  @NonNull
  public static ObjColumnchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjColumnchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a parent with attachToRoot false sizes the chart using the parent's layout params
    // but leaves adding it to the caller.
    return (ObjColumnchartBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_columnchart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjColumnchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjColumnchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the chart's root view is returned detached.
    return (ObjColumnchartBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_columnchart, null, false, bindingComponent);
  }

  public static ObjColumnchartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjColumnchartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an obj_columnchart view that has already been inflated, keyed by that layout id.
    return (ObjColumnchartBinding)bind(bindingComponent, view, R.layout.obj_columnchart);
  }
}
