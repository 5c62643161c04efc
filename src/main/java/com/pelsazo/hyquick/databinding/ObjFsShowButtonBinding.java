/*
 * Wraps layout obj_fs_show_button, exposing its single bound Button as field cn. It has the same
 * shape as the binding for obj_fs_show_button_aprv, but each class passes only its own layout ID,
 * so one cannot stand in for the other.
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
import android.widget.Button;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button cn;

  protected ObjFsShowButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button cn) {
    // Stores the Button once the base class has recorded the root and the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
  }

  @NonNull
  public static ObjFsShowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil.getDefaultComponent() and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ObjFsShowButtonBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_button, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, returning a detached root whose layout_
    // attributes are not resolved against a parent.
    return ((ObjFsShowButtonBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_button, null, false, bindingComponent));
  }

  public static ObjFsShowButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses an inflated obj_fs_show_button view; the result is cast to this type after lookup by
    // layout ID.
    return (ObjFsShowButtonBinding)bind(bindingComponent, view, R.layout.obj_fs_show_button);
  }
}
