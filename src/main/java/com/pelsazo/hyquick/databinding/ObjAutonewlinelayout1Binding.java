/*
 * Gives typed access to an AutoNewLineLayout and two TextViews from the obj_autonewlinelayout1
 * layout through a ViewDataBinding subclass. The inflate overloads build a new tree from
 * R.layout.obj_autonewlinelayout1, and bind wraps an existing one. Overloads that omit a
 * DataBindingComponent use DataBindingUtil's default component. The fields match the other
 * Autonewlinelayout bindings in this package, but each class is a separate type tied to its own
 * layout id.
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

public abstract class ObjAutonewlinelayout1Binding extends ViewDataBinding {
  @NonNull
  public final AutoNewLineLayout anl;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView title;

  /**
   * The parameters are in alphabetical order: anl, icon, title. icon and title are both TextViews,
   * so swapping them still compiles but points each field at the other view.
   */
  protected ObjAutonewlinelayout1Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoNewLineLayout anl, TextView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anl = anl;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ObjAutonewlinelayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. When it is false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAutonewlinelayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if R.layout.obj_autonewlinelayout1 maps to this class. A binding for
    // obj_autonewlinelayout2 or obj_autonewlinelayout87 is a different type, and the cast would
    // throw ClassCastException.
    return (ObjAutonewlinelayout1Binding)DataBindingUtil.inflate(inflater, R.layout.obj_autonewlinelayout1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjAutonewlinelayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAutonewlinelayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false returns a detached root with no layout parameters from a container.
    return (ObjAutonewlinelayout1Binding)DataBindingUtil.inflate(inflater, R.layout.obj_autonewlinelayout1, null, false, bindingComponent);
  }

  public static ObjAutonewlinelayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjAutonewlinelayout1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses an existing tree, which is expected to come from obj_autonewlinelayout1.
    return (ObjAutonewlinelayout1Binding)bind(bindingComponent, view, R.layout.obj_autonewlinelayout1);
  }
}
