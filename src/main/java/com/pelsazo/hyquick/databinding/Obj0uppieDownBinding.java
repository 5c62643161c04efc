/*
 * Wraps the obj_0uppie_down layout in a ViewDataBinding subclass so callers get typed references
 * to its two views. An instance comes either from one of the inflate overloads, which build a new
 * view tree, or from bind, which attaches to a tree that already exists. Each overload without a
 * DataBindingComponent argument supplies DataBindingUtil's default component and forwards to the
 * overload that takes one. The view fields are set once in the constructor and never reassigned.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class Obj0uppieDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView down;

  @NonNull
  public final LinearLayout up;

  /**
   * Subclasses must pass the views in declared order, down before up; the arguments differ in
   * type, so swapping them fails to compile.
   */
  protected Obj0uppieDownBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView down, LinearLayout up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.up = up;
  }

  @NonNull
  public static Obj0uppieDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when it is false, root only
    // supplies layout parameters for the layout's top element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Obj0uppieDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast expects R.layout.obj_0uppie_down to map to a binding of this type; any other
    // binding class would throw ClassCastException here.
    return (Obj0uppieDownBinding)DataBindingUtil.inflate(inflater, R.layout.obj_0uppie_down, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Obj0uppieDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Obj0uppieDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so nothing is attached and no container supplies layout parameters; the
    // caller places the returned root view itself.
    return (Obj0uppieDownBinding)DataBindingUtil.inflate(inflater, R.layout.obj_0uppie_down, null, false, bindingComponent);
  }

  public static Obj0uppieDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Obj0uppieDownBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses a view tree that was already inflated rather than creating one, so the view is
    // expected to come from obj_0uppie_down.
    return (Obj0uppieDownBinding)bind(bindingComponent, view, R.layout.obj_0uppie_down);
  }
}
