/*
 * Gives typed access to the views of layout obj_desktop_demo, exposing its two Switch widgets as
 * fields so callers avoid repeated view lookups. Every factory method ends in a DataBindingUtil or
 * ViewDataBinding call keyed by R.layout.obj_desktop_demo. The overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and delegate to their
 * sibling. The class is abstract with a protected constructor, so callers obtain instances only
 * through inflate or bind.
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

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopDemoBinding extends ViewDataBinding {
  @NonNull
  public final Switch open;

  @NonNull
  public final Switch open2;

  /**
   * Both parameters share the Switch type, so the compiler can't catch swapped arguments; open
   * must receive the first toggle and open2 the second, or each field would point at the other
   * widget.
   */
  protected ObjDesktopDemoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Switch open, Switch open2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.open = open;
    this.open2 = open2;
  }

  @NonNull
  public static ObjDesktopDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjDesktopDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopDemoBinding>inflate(inflater, R.layout.obj_desktop_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ObjDesktopDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the returned root view stays detached and the
   * caller must add it to a container itself.
   */
  @NonNull
  public static ObjDesktopDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopDemoBinding>inflate(inflater, R.layout.obj_desktop_demo, null, false, component);
  }

  public static ObjDesktopDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an already inflated view; the cast expects the binding that ViewDataBinding.bind
   * produces for obj_desktop_demo.
   */
  public static ObjDesktopDemoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopDemoBinding)bind(component, view, R.layout.obj_desktop_demo);
  }
}
