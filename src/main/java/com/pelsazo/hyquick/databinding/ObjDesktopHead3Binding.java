/*
 * Provides a typed binding for layout obj_desktop_head3, which exposes no view fields, so callers
 * use it only for the inflated root and the ViewDataBinding machinery. The short overloads add the
 * default DataBindingComponent and forward to the full forms. The full forms pass
 * R.layout.obj_desktop_head3 to DataBindingUtil.inflate or ViewDataBinding.bind. All of these
 * routes go through the static factories, since the constructor is protected and the class is
 * abstract.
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

public abstract class ObjDesktopHead3Binding extends ViewDataBinding {
  /**
   * Forwards its arguments to ViewDataBinding unchanged; with no view fields there is nothing else
   * to store.
   */
  protected ObjDesktopHead3Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ObjDesktopHead3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjDesktopHead3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHead3Binding>inflate(inflater, R.layout.obj_desktop_head3, root, attachToRoot, component);
  }

  @NonNull
  public static ObjDesktopHead3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false leave the new root unattached, so the caller must insert
   * it into a container itself.
   */
  @NonNull
  public static ObjDesktopHead3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHead3Binding>inflate(inflater, R.layout.obj_desktop_head3, null, false, component);
  }

  public static ObjDesktopHead3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view passed in must come from obj_desktop_head3.
   */
  public static ObjDesktopHead3Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopHead3Binding)bind(component, view, R.layout.obj_desktop_head3);
  }
}
