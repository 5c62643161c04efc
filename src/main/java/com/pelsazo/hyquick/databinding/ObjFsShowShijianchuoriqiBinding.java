/*
 * Wraps the obj_fs_show_shijianchuoriqi layout in a typed binding that holds two TextViews set
 * once in the constructor. Callers get an instance either by inflating the layout through one of
 * four inflate overloads or by wrapping an existing root view with bind. The overloads without a
 * component use the DataBindingUtil default.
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

/**
 * Declared abstract with a protected constructor, so instances come only from the static factories
 * below or from subclasses.
 */
public abstract class ObjFsShowShijianchuoriqiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView shijianchuoriqi;

  protected ObjFsShowShijianchuoriqiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView shijianchuoriqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.shijianchuoriqi = shijianchuoriqi;
  }

  @NonNull
  public static ObjFsShowShijianchuoriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShijianchuoriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit type argument makes the call return ViewDataBinding, so the cast to this class
    // depends on the layout id matching the binding that comes back.
    return (ObjFsShowShijianchuoriqiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shijianchuoriqi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowShijianchuoriqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShijianchuoriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowShijianchuoriqiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shijianchuoriqi, null, false, bindingComponent);
  }

  public static ObjFsShowShijianchuoriqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowShijianchuoriqiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Unlike the inflate methods, this factory carries no @NonNull on its return.
    return (ObjFsShowShijianchuoriqiBinding)bind(bindingComponent, view, R.layout.obj_fs_show_shijianchuoriqi);
  }
}
