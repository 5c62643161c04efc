/*
 * Inflates or binds the obj_desktop_kmhead layout and wraps its root view in a typed data-binding
 * object that exposes no child views. Every factory ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind, and each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent().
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
     * Abstract, so callers get instances from the static inflate and bind methods below rather
     * than by construction.
     */
    public abstract class ObjDesktopKmheadBinding extends ViewDataBinding {
  /**
   * All three arguments go unchanged to ViewDataBinding, and there are no view fields to assign.
   */
  protected ObjDesktopKmheadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  /**
   * Delegates to the four-argument overload, filling in the default binding component.
   */
  @NonNull
  public static ObjDesktopKmheadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopKmheadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopKmheadBinding>inflate(inflater, R.layout.obj_desktop_kmhead, root, attachToRoot, component);
  }
  @NonNull
  public static ObjDesktopKmheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passing a null parent with attachToRoot false returns a detached root view that the caller
   * must add to a hierarchy itself.
   */
  @NonNull
  public static ObjDesktopKmheadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopKmheadBinding>inflate(inflater, R.layout.obj_desktop_kmhead, null, false, component);
  }
  public static ObjDesktopKmheadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjDesktopKmheadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjDesktopKmheadBinding)bind(component, view, R.layout.obj_desktop_kmhead);
  }
}
