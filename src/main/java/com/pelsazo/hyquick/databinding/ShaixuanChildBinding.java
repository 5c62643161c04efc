/*
 * Exposes the single TextView vtvt of the shaixuan_child layout through a binding made by
 * inflation or by binding an existing view. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set, to the full
 * overloads. Only the full overloads name R.layout.shaixuan_child.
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

public abstract class ShaixuanChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView vtvt;

  /**
   * vtvt is the only stored view. It is set once after the super call, and the field is final.
   */
  protected ShaixuanChildBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView vtvt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vtvt = vtvt;
  }

  @NonNull
  public static ShaixuanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShaixuanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, a non-null root gives the new root view its layout params
    // without adding it as a child.
    return DataBindingUtil.<ShaixuanChildBinding>inflate(inflater, R.layout.shaixuan_child, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShaixuanChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShaixuanChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the new tree is returned detached and without parent layout params.
    return DataBindingUtil.<ShaixuanChildBinding>inflate(inflater, R.layout.shaixuan_child, null, false, bindingComponent);
  }

  public static ShaixuanChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShaixuanChildBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because the base bind returns ViewDataBinding. The view should come from
    // shaixuan_child.
    return (ShaixuanChildBinding) bind(bindingComponent, view, R.layout.shaixuan_child);
  }
}
