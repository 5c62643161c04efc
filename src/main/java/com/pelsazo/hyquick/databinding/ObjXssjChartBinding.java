/*
 * Exposes the obj_xssj_chart layout's TextView and its two Switch widgets through final fields.
 * Creating a binding goes either through inflate, which builds a new tree, or through bind, which
 * wraps an inflated one. Each overload that leaves out the component fetches DataBindingUtil's
 * default component, which can be null, and delegates to the overload that takes one.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjXssjChartBinding extends ViewDataBinding {
  /**
   * The act1bt, open1 and open2 fields are assigned once in the constructor and are annotated
   * non-null.
   */
  @NonNull
  public final TextView act1bt;

  @NonNull
  public final Switch open1;

  @NonNull
  public final Switch open2;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, then keeps the three
   * views passed in.
   */
  protected ObjXssjChartBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView act1bt, Switch open1, Switch open2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.act1bt = act1bt;
    this.open1 = open1;
    this.open2 = open2;
  }

  @NonNull
  public static ObjXssjChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjXssjChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The DataBindingUtil.inflate call, given the layout id, produces the concrete binding that is
    // returned here as this type.
    return DataBindingUtil.<ObjXssjChartBinding>inflate(inflater, R.layout.obj_xssj_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjXssjChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjXssjChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false, so the result is
    // detached.
    return DataBindingUtil.<ObjXssjChartBinding>inflate(inflater, R.layout.obj_xssj_chart, null, false, bindingComponent);
  }

  public static ObjXssjChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjXssjChartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result of ViewDataBinding.bind for obj_xssj_chart, which assumes the view was
    // inflated from that layout.
    return (ObjXssjChartBinding)bind(bindingComponent, view, R.layout.obj_xssj_chart);
  }
}
