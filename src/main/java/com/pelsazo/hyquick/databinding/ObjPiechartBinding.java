/*
 * Binds the obj_piechart layout to a single PieChartView field from the hellocharts library, so
 * the chart can be reached without a findViewById lookup. The inflate overloads resolve to
 * DataBindingUtil.inflate with R.layout.obj_piechart, filling in the default component or a
 * detached parent where the caller gives none. bind instead wraps a view that already holds the
 * layout.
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

public abstract class ObjPiechartBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it always refers to the chart inside this binding's
   * root tree.
   */
  @NonNull
  public final PieChartView piechart;

  protected ObjPiechartBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PieChartView piechart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.piechart = piechart;
  }

  @NonNull
  public static ObjPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjPiechartBinding>inflate(inflater, R.layout.obj_piechart, root, attachToRoot, component);
  }

  @NonNull
  public static ObjPiechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjPiechartBinding>inflate(inflater, R.layout.obj_piechart, null, false, component);
  }

  public static ObjPiechartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding that the library returns for obj_piechart being of this type.
   */
  public static ObjPiechartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjPiechartBinding)bind(component, view, R.layout.obj_piechart);
  }
}
