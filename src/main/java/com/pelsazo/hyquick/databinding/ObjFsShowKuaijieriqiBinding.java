/*
 * Gives typed access to the single TextView kuaijieriqi in layout
 * R.layout.obj_fs_show_kuaijieriqi. The static inflate and bind methods are the entry points. The
 * shorter forms supply DataBindingUtil.getDefaultComponent() and delegate, and the longer forms
 * call DataBindingUtil or ViewDataBinding with this layout id.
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

public abstract class ObjFsShowKuaijieriqiBinding extends ViewDataBinding {
  @NonNull
  public final TextView kuaijieriqi;

  /**
   * Only this one TextView is held beyond what ViewDataBinding keeps, so getRoot() and kuaijieriqi
   * are the views a caller reaches through this binding.
   */
  protected ObjFsShowKuaijieriqiBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView kuaijieriqi) {
    super(bindingComponent, root_, localFieldCount);
    this.kuaijieriqi = kuaijieriqi;
  }

  @NonNull
  public static ObjFsShowKuaijieriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKuaijieriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowKuaijieriqiBinding>inflate(inflater, R.layout.obj_fs_show_kuaijieriqi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowKuaijieriqiBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKuaijieriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowKuaijieriqiBinding>inflate(inflater, R.layout.obj_fs_show_kuaijieriqi, null, false, bindingComponent);
  }

  public static ObjFsShowKuaijieriqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null, in place of the default used by the
   * one-argument bind.
   */
  public static ObjFsShowKuaijieriqiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowKuaijieriqiBinding)bind(bindingComponent, view, R.layout.obj_fs_show_kuaijieriqi);
  }
}
