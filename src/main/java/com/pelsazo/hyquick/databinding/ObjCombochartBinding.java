/*
 * Binding for the obj_combochart layout that exposes its hellocharts ComboLineColumnChartView,
 * which can show lines and columns together. The four inflate overloads build the views and the
 * two bind overloads attach to existing ones. All of them call DataBindingUtil with
 * R.layout.obj_combochart and cast the result. Overloads without a component supply the default
 * one.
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

import lecho.lib.hellocharts.view.ComboLineColumnChartView;

public abstract class ObjCombochartBinding extends ViewDataBinding {
  /**
   * Final reference set by the constructor; chart data is set on this view by callers.
   */
  @NonNull
  public final ComboLineColumnChartView combochart;

  protected ObjCombochartBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, ComboLineColumnChartView combochart) {
    // Base initialisation runs before the field is set, so the binding knows its root view by
    // then.
    super(bindingComponent, root_, localFieldCount);
    this.combochart = combochart;
  }

  @NonNull
  public static ObjCombochartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjCombochartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The attachToRoot flag decides whether the new view joins root at once.
    return (ObjCombochartBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_combochart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjCombochartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjCombochartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned view has no parent until the caller adds it.
    return (ObjCombochartBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_combochart, null, false, bindingComponent);
  }

  public static ObjCombochartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjCombochartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from obj_combochart, because that layout id drives the
    // lookup.
    return (ObjCombochartBinding)bind(bindingComponent, view, R.layout.obj_combochart);
  }
}
