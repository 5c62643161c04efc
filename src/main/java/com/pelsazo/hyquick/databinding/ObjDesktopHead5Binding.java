/*
 * Gives typed access to layout obj_desktop_head5, which declares no view fields, so a binding
 * mainly supplies the inflated root through ViewDataBinding. Overloads that lack a
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and call their longer
 * sibling. The longer siblings pass R.layout.obj_desktop_head5 to either DataBindingUtil.inflate
 * for a fresh view or ViewDataBinding.bind for an existing one. Instances exist only through these
 * static factories.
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

public abstract class ObjDesktopHead5Binding extends ViewDataBinding {
  /**
   * Passes the component, root and field count to ViewDataBinding without change; there are no
   * views to keep here.
   */
  protected ObjDesktopHead5Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ObjDesktopHead5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjDesktopHead5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHead5Binding>inflate(inflater, R.layout.obj_desktop_head5, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component, and that overload in turn inflates without a parent.
   */
  @NonNull
  public static ObjDesktopHead5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjDesktopHead5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHead5Binding>inflate(inflater, R.layout.obj_desktop_head5, null, false, component);
  }

  public static ObjDesktopHead5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding produced for this view belongs to obj_desktop_head5.
   */
  public static ObjDesktopHead5Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopHead5Binding)bind(component, view, R.layout.obj_desktop_head5);
  }
}
