/*
 * Provides a binding for layout R.layout.obj_fs_show_libouttable that declares no view fields of
 * its own, so the only view reached through it is the root from getRoot(). Its inflate overloads
 * build a new tree through DataBindingUtil, and its bind overloads wrap an existing one. Each
 * fills in the default component when none is given.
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

public abstract class ObjFsShowLibouttableBinding extends ViewDataBinding {
  /**
   * With no fields to set, the constructor only forwards its arguments to ViewDataBinding.
   */
  protected ObjFsShowLibouttableBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }

  @NonNull
  public static ObjFsShowLibouttableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowLibouttableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowLibouttableBinding>inflate(inflater, R.layout.obj_fs_show_libouttable, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowLibouttableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowLibouttableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attaching, LayoutInflater drops the root element's layout_ attributes,
    // so layout params come from whichever group the caller adds the root to.
    return DataBindingUtil.<ObjFsShowLibouttableBinding>inflate(inflater, R.layout.obj_fs_show_libouttable, null, false, bindingComponent);
  }

  public static ObjFsShowLibouttableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowLibouttableBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowLibouttableBinding)bind(bindingComponent, view, R.layout.obj_fs_show_libouttable);
  }
}
