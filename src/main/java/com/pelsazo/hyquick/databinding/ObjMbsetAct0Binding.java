/*
 * Binds the obj_mbset_act0 layout to three LinearLayout references named one, two and tree. Every
 * inflate overload funnels into DataBindingUtil.inflate with that layout ID, and fills in the
 * default component when none is passed. bind instead attaches to a view tree inflated elsewhere.
 * Once built, the three fields and the root view belong to the same tree.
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

import com.pelsazo.hyquick.R;

public abstract class ObjMbsetAct0Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout one;

  @NonNull
  public final LinearLayout tree;

  @NonNull
  public final LinearLayout two;

  protected ObjMbsetAct0Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout one, LinearLayout tree, LinearLayout two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.one = one;
    this.tree = tree;
    this.two = two;
  }

  /**
   * Pass attachToRoot true only with a non-null root. The parent is also used to generate layout
   * params for the inflated root.
   */
  @NonNull
  public static ObjMbsetAct0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjMbsetAct0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjMbsetAct0Binding>inflate(inflater, R.layout.obj_mbset_act0, root, attachToRoot, component);
  }

  @NonNull
  public static ObjMbsetAct0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjMbsetAct0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjMbsetAct0Binding>inflate(inflater, R.layout.obj_mbset_act0, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component. To supply a different DataBindingComponent, pass one
   * explicitly to the two-argument form.
   */
  public static ObjMbsetAct0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjMbsetAct0Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjMbsetAct0Binding)bind(component, view, R.layout.obj_mbset_act0);
  }
}
