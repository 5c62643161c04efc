/*
 * Holds the cn, jiantou and rydxdh views of the obj_fs_edit_rydxdh layout and offers static ways
 * to inflate or bind that layout. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() and forward, so the component-taking versions are where
 * the layout id is actually applied.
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

public abstract class ObjFsEditRydxdhBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView rydxdh;

  /**
   * Stores each view once, and because the fields are final, a binding never switches to other
   * views after it is built.
   */
  protected ObjFsEditRydxdhBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView rydxdh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.rydxdh = rydxdh;
  }

  @NonNull
  public static ObjFsEditRydxdhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRydxdhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing attachToRoot true adds the new view to root. The downcast fails with
    // ClassCastException if the layout does not map to this binding class.
    return (ObjFsEditRydxdhBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_rydxdh, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditRydxdhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRydxdhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and no attaching, so the caller is responsible for placing the returned
    // root view in a hierarchy.
    return (ObjFsEditRydxdhBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_rydxdh, null, false, component);
  }

  public static ObjFsEditRydxdhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditRydxdhBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Builds the binding from a view inflated earlier instead of inflating the layout again.
    return (ObjFsEditRydxdhBinding)bind(component, view, R.layout.obj_fs_edit_rydxdh);
  }
}
