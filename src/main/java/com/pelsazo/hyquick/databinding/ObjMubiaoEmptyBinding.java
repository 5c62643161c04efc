/*
 * Wraps the obj_mubiao_empty layout in a data binding object that declares no view fields, so the
 * only handle a caller gets is the root view from getRoot. The inflate overloads and bind follow
 * the same chain. The shorter forms fill in the default component, or a null parent with
 * attachToRoot false, and then call DataBindingUtil.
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

public abstract class ObjMubiaoEmptyBinding extends ViewDataBinding {
  /**
   * Takes no views, only what ViewDataBinding needs: the component, the inflated root and the
   * local field count.
   */
  protected ObjMubiaoEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ObjMubiaoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjMubiaoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjMubiaoEmptyBinding>inflate(inflater, R.layout.obj_mubiao_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ObjMubiaoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjMubiaoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjMubiaoEmptyBinding>inflate(inflater, R.layout.obj_mubiao_empty, null, false, component);
  }

  public static ObjMubiaoEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is the one the library associates with the view for obj_mubiao_empty,
   * cast to this type.
   */
  public static ObjMubiaoEmptyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjMubiaoEmptyBinding)bind(component, view, R.layout.obj_mubiao_empty);
  }
}
