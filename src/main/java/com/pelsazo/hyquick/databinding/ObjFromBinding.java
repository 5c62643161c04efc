/*
 * Inflates or binds the obj_from layout as a typed binding that exposes no child views. Each
 * inflate overload ends in DataBindingUtil.inflate with this layout id, each bind overload in
 * ViewDataBinding.bind, and the default component is supplied whenever none is given.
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

    /**
     * Callers use the static factories; the protected constructor only forwards to
     * ViewDataBinding.
     */
    public abstract class ObjFromBinding extends ViewDataBinding {
  protected ObjFromBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  @NonNull
  public static ObjFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFromBinding>inflate(inflater, R.layout.obj_from, root, attachToRoot, component);
  }
  /**
   * Shortest form: default component, no parent, and not attached, leaving placement to the
   * caller.
   */
  @NonNull
  public static ObjFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFromBinding>inflate(inflater, R.layout.obj_from, null, false, component);
  }
  public static ObjFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Casts the ViewDataBinding.bind result, so the view must have been inflated from obj_from.
   */
  public static ObjFromBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjFromBinding)bind(component, view, R.layout.obj_from);
  }
}
