/*
 * Typed binding for the obj_bzlb layout that holds its LinearLayout buzouliebiao. Every static
 * factory reaches DataBindingUtil with R.layout.obj_bzlb. The inflate overloads build new views,
 * optionally laid out for a parent, while bind wraps views that already exist. Overloads without a
 * component substitute the default one.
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

import com.pelsazo.hyquick.R;

public abstract class ObjBzlbBinding extends ViewDataBinding {
  /**
   * Assigned in the constructor and final afterwards.
   */
  @NonNull
  public final LinearLayout buzouliebiao;

  protected ObjBzlbBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, LinearLayout buzouliebiao) {
    // The component, root view and field count go to ViewDataBinding before the view field is
    // stored.
    super(bindingComponent, root_, localFieldCount);
    this.buzouliebiao = buzouliebiao;
  }

  @NonNull
  public static ObjBzlbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBzlbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding by layout id, and the result is cast to this class.
    return (ObjBzlbBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_bzlb, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBzlbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBzlbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjBzlbBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_bzlb, null, false, bindingComponent);
  }

  public static ObjBzlbBinding bind(@NonNull View view) {
    // Convenience form for callers that pass no component of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBzlbBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjBzlbBinding)bind(bindingComponent, view, R.layout.obj_bzlb);
  }
}
