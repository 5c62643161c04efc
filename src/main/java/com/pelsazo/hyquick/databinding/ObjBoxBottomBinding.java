/*
 * Supplies the data binding for the obj_box_bottom layout, which exposes no child views, so only
 * getRoot() gives access to the inflated view. Inflation goes through DataBindingUtil.inflate, and
 * binding an existing view goes through ViewDataBinding.bind, both with R.layout.obj_box_bottom.
 * When no component is passed, the default is used.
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

public abstract class ObjBoxBottomBinding extends ViewDataBinding {
  /**
   * With no view fields, construction only passes the component, the root and the local field
   * count up to ViewDataBinding.
   */
  protected ObjBoxBottomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ObjBoxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot true adds the new view under root, while false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBoxBottomBinding>inflate(inflater, R.layout.obj_box_bottom, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBoxBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the view stays detached until the caller adds it.
    return DataBindingUtil.<ObjBoxBottomBinding>inflate(inflater, R.layout.obj_box_bottom, null, false, bindingComponent);
  }

  public static ObjBoxBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBoxBottomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view is expected to be the root of an obj_box_bottom tree, since this layout id selects the
    // binding.
    return (ObjBoxBottomBinding)bind(bindingComponent, view, R.layout.obj_box_bottom);
  }
}
