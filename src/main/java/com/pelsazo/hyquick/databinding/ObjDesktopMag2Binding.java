/*
 * Inflates or binds the obj_desktop_mag2 layout and exposes one child view, an AutoNewLineLayout,
 * through a final field. The constructor stores that view once, and the static inflate and bind
 * overloads all route through DataBindingUtil or ViewDataBinding.bind with the default component
 * when none is given.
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

import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

    public abstract class ObjDesktopMag2Binding extends ViewDataBinding {
  /**
   * Set only in the constructor and annotated non-null, so callers can use it without checks after
   * obtaining the binding.
   */
  @NonNull
  public final AutoNewLineLayout add;
  /**
   * Passes the binding component, root and local field count to ViewDataBinding before storing the
   * child view.
   */
  protected ObjDesktopMag2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, AutoNewLineLayout add) {
    super(bindingComponent, root, localFieldCount);
    this.add = add;
  }
  @NonNull
  public static ObjDesktopMag2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopMag2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopMag2Binding>inflate(inflater, R.layout.obj_desktop_mag2, root, attachToRoot, component);
  }
  @NonNull
  public static ObjDesktopMag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent, so the root view is returned unattached and its layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static ObjDesktopMag2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopMag2Binding>inflate(inflater, R.layout.obj_desktop_mag2, null, false, component);
  }
  public static ObjDesktopMag2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Expects a view inflated from obj_desktop_mag2; the returned binding is cast to this class.
   */
  public static ObjDesktopMag2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjDesktopMag2Binding)bind(component, view, R.layout.obj_desktop_mag2);
  }
}
