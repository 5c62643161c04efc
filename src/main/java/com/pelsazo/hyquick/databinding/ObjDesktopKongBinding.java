/*
 * Wraps the obj_desktop_kong layout in a typed binding that holds no view references of its own.
 * Inflation goes through DataBindingUtil and binding an existing view through
 * ViewDataBinding.bind, with the default component used whenever the caller omits one.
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
     * Callers never construct this type directly; the static methods return it.
     */
    public abstract class ObjDesktopKongBinding extends ViewDataBinding {
  protected ObjDesktopKongBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  /**
   * When attachToRoot is true the inflated view is added to root, so root must then be non-null;
   * when false, root only supplies layout parameters.
   */
  @NonNull
  public static ObjDesktopKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopKongBinding>inflate(inflater, R.layout.obj_desktop_kong, root, attachToRoot, component);
  }
  @NonNull
  public static ObjDesktopKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopKongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopKongBinding>inflate(inflater, R.layout.obj_desktop_kong, null, false, component);
  }
  public static ObjDesktopKongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must be the root of a hierarchy inflated from obj_desktop_kong, because the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ObjDesktopKongBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjDesktopKongBinding)bind(component, view, R.layout.obj_desktop_kong);
  }
}
