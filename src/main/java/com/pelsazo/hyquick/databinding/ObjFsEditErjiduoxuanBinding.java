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

public abstract class ObjFsEditErjiduoxuanBinding extends ViewDataBinding {
  @NonNull
  public final TextView erjiduoxuan;
  @NonNull
  public final View jiantou;
  protected ObjFsEditErjiduoxuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView erjiduoxuan, View jiantou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.erjiduoxuan = erjiduoxuan;
    this.jiantou = jiantou;
  }
  @NonNull
  public static ObjFsEditErjiduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditErjiduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditErjiduoxuanBinding>inflate(inflater, R.layout.obj_fs_edit_erjiduoxuan, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditErjiduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditErjiduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditErjiduoxuanBinding>inflate(inflater, R.layout.obj_fs_edit_erjiduoxuan, null, false, component);
  }
  public static ObjFsEditErjiduoxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditErjiduoxuanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditErjiduoxuanBinding)bind(component, view, R.layout.obj_fs_edit_erjiduoxuan);
  }
}
