/*
 * Gives typed access to layout obj_desktop_headtwo, exposing a LinearLayout btnset and a Switch
 * open as final fields. Every overload without a DataBindingComponent uses
 * DataBindingUtil.getDefaultComponent() and delegates to its fuller sibling. That sibling passes
 * R.layout.obj_desktop_headtwo to DataBindingUtil.inflate when new views are needed, or to
 * ViewDataBinding.bind when a view already exists. Because the class is abstract with a protected
 * constructor, callers go through these factories.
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
import android.widget.Switch;

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopHeadtwoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnset;

  @NonNull
  public final Switch open;

  /**
   * The two views differ in type, so a swapped argument would fail to compile; each is stored once
   * in its final field.
   */
  protected ObjDesktopHeadtwoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnset, Switch open) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnset = btnset;
    this.open = open;
  }

  @NonNull
  public static ObjDesktopHeadtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot controls whether the new view joins root immediately or only borrows layout
   * parameters from it.
   */
  @NonNull
  public static ObjDesktopHeadtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHeadtwoBinding>inflate(inflater, R.layout.obj_desktop_headtwo, root, attachToRoot, component);
  }

  @NonNull
  public static ObjDesktopHeadtwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attaching, the caller is responsible for placing the returned root in
   * the hierarchy.
   */
  @NonNull
  public static ObjDesktopHeadtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHeadtwoBinding>inflate(inflater, R.layout.obj_desktop_headtwo, null, false, component);
  }

  public static ObjDesktopHeadtwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a binding built for obj_desktop_headtwo.
   */
  public static ObjDesktopHeadtwoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopHeadtwoBinding)bind(component, view, R.layout.obj_desktop_headtwo);
  }
}
