/*
 * Wraps the obj_autonewlinelayout87 layout in a ViewDataBinding subclass with typed references to
 * one AutoNewLineLayout and two TextViews. An instance comes from the inflate overloads, which
 * create the tree from R.layout.obj_autonewlinelayout87, or from bind, which wraps an existing
 * tree. Overloads missing a DataBindingComponent fill in DataBindingUtil's default component and
 * delegate to the one that takes it. The fields are final and assigned once in the constructor.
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

import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

public abstract class ObjAutonewlinelayout87Binding extends ViewDataBinding {
  @NonNull
  public final AutoNewLineLayout anl;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView title;

  /**
   * The views come in alphabetical order: anl, icon, title. icon and title share the type
   * TextView, so a swapped pair compiles but leaves each field holding the other view.
   */
  protected ObjAutonewlinelayout87Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoNewLineLayout anl, TextView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anl = anl;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ObjAutonewlinelayout87Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the new view to root. A false value leaves it detached, with root
    // supplying only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAutonewlinelayout87Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only when R.layout.obj_autonewlinelayout87 maps to this class. The sibling
    // bindings for layouts 1 and 2 have the same fields but are distinct types, so a binding of
    // either would throw ClassCastException.
    return (ObjAutonewlinelayout87Binding)DataBindingUtil.inflate(inflater, R.layout.obj_autonewlinelayout87, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjAutonewlinelayout87Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAutonewlinelayout87Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the returned root is detached and gets no layout parameters from a
    // container.
    return (ObjAutonewlinelayout87Binding)DataBindingUtil.inflate(inflater, R.layout.obj_autonewlinelayout87, null, false, bindingComponent);
  }

  public static ObjAutonewlinelayout87Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjAutonewlinelayout87Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view tree rather than inflating one, and that tree is expected to come
    // from obj_autonewlinelayout87.
    return (ObjAutonewlinelayout87Binding)bind(bindingComponent, view, R.layout.obj_autonewlinelayout87);
  }
}
