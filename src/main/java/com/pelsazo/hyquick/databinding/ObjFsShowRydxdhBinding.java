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

public abstract class ObjFsShowRydxdhBinding extends ViewDataBinding {
  @NonNull
  public final TextView rydxdhPhone;
  protected ObjFsShowRydxdhBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView rydxdhPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rydxdhPhone = rydxdhPhone;
  }
  @NonNull
  public static ObjFsShowRydxdhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowRydxdhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowRydxdhBinding>inflate(inflater, R.layout.obj_fs_show_rydxdh, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowRydxdhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowRydxdhBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowRydxdhBinding>inflate(inflater, R.layout.obj_fs_show_rydxdh, null, false, component);
  }
  public static ObjFsShowRydxdhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowRydxdhBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowRydxdhBinding)bind(component, view, R.layout.obj_fs_show_rydxdh);
  }
}
