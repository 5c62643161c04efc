/*
 * Binds the obj_box_top layout and exposes its LinearLayout bottom as a final field. Callers get
 * an instance either from an inflate overload, which builds a new view tree, or from a bind
 * overload, which wraps a tree that already exists. Both routes pass R.layout.obj_box_top to
 * DataBindingUtil and cast the ViewDataBinding they get back.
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

public abstract class ObjBoxTopBinding extends ViewDataBinding {
  /**
   * Because it is a LinearLayout, it can take child views added at run time.
   */
  @NonNull
  public final LinearLayout bottom;

  protected ObjBoxTopBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, LinearLayout bottom) {
    super(bindingComponent, root_, localFieldCount);
    this.bottom = bottom;
  }

  @NonNull
  public static ObjBoxTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the global default component, which is passed
    // through even when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ObjBoxTopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_box_top, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBoxTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given here, so none is available to build layout params for the root view.
    return (ObjBoxTopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_box_top, null, false, bindingComponent);
  }

  public static ObjBoxTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBoxTopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must come from obj_box_top, because the lookup uses that layout id.
    return (ObjBoxTopBinding)bind(bindingComponent, view, R.layout.obj_box_top);
  }
}
