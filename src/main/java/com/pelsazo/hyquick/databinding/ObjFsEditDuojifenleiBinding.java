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

public abstract class ObjFsEditDuojifenleiBinding extends ViewDataBinding {
  @NonNull
  public final TextView duojifenlei;
  @NonNull
  public final View jiantou;
  protected ObjFsEditDuojifenleiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView duojifenlei, View jiantou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duojifenlei = duojifenlei;
    this.jiantou = jiantou;
  }
  @NonNull
  public static ObjFsEditDuojifenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditDuojifenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditDuojifenleiBinding>inflate(inflater, R.layout.obj_fs_edit_duojifenlei, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditDuojifenleiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditDuojifenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditDuojifenleiBinding>inflate(inflater, R.layout.obj_fs_edit_duojifenlei, null, false, component);
  }
  public static ObjFsEditDuojifenleiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditDuojifenleiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditDuojifenleiBinding)bind(component, view, R.layout.obj_fs_edit_duojifenlei);
  }
}
