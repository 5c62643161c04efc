/*
 * Gives typed access to layout obj_desktop_km, exposing the TextViews nm and tp as final fields.
 * The inflate overloads use either the caller's parent or none, and the bind overloads wrap an
 * existing view. Any call without a DataBindingComponent substitutes
 * DataBindingUtil.getDefaultComponent() before forwarding to the full form. The full form passes
 * R.layout.obj_desktop_km to DataBindingUtil.inflate or ViewDataBinding.bind. The constructor is
 * protected, so instances come only from these factories.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopKmBinding extends ViewDataBinding {
  @NonNull
  public final TextView nm;

  @NonNull
  public final TextView tp;

  /**
   * nm and tp share the TextView type, so swapped arguments would compile and each field would
   * then refer to the wrong view; order is the only safeguard.
   */
  protected ObjDesktopKmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView nm, TextView tp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nm = nm;
    this.tp = tp;
  }

  @NonNull
  public static ObjDesktopKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static ObjDesktopKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopKmBinding>inflate(inflater, R.layout.obj_desktop_km, root, attachToRoot, component);
  }

  @NonNull
  public static ObjDesktopKmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false return a root that the caller must add to a container.
   */
  @NonNull
  public static ObjDesktopKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopKmBinding>inflate(inflater, R.layout.obj_desktop_km, null, false, component);
  }

  public static ObjDesktopKmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from obj_desktop_km.
   */
  public static ObjDesktopKmBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopKmBinding)bind(component, view, R.layout.obj_desktop_km);
  }
}
