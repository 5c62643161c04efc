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

public abstract class ObjFsEditLibouttableEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearlayout;
  protected ObjFsEditLibouttableEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout linearlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearlayout = linearlayout;
  }
  @NonNull
  public static ObjFsEditLibouttableEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditLibouttableEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditLibouttableEditBinding>inflate(inflater, R.layout.obj_fs_edit_libouttable_edit, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditLibouttableEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditLibouttableEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditLibouttableEditBinding>inflate(inflater, R.layout.obj_fs_edit_libouttable_edit, null, false, component);
  }
  public static ObjFsEditLibouttableEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditLibouttableEditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditLibouttableEditBinding)bind(component, view, R.layout.obj_fs_edit_libouttable_edit);
  }
}
