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
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ObjFsEditAnniuduoxuanBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout idFlowlayout;
  protected ObjFsEditAnniuduoxuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TagFlowLayout idFlowlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFlowlayout = idFlowlayout;
  }
  @NonNull
  public static ObjFsEditAnniuduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditAnniuduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditAnniuduoxuanBinding>inflate(inflater, R.layout.obj_fs_edit_anniuduoxuan, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditAnniuduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditAnniuduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditAnniuduoxuanBinding>inflate(inflater, R.layout.obj_fs_edit_anniuduoxuan, null, false, component);
  }
  public static ObjFsEditAnniuduoxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditAnniuduoxuanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditAnniuduoxuanBinding)bind(component, view, R.layout.obj_fs_edit_anniuduoxuan);
  }
}
