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

public abstract class ObjFsEditYugumaolitishiBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout ygmlIcon;
  protected ObjFsEditYugumaolitishiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TagFlowLayout ygmlIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ygmlIcon = ygmlIcon;
  }
  @NonNull
  public static ObjFsEditYugumaolitishiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditYugumaolitishiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditYugumaolitishiBinding>inflate(inflater, R.layout.obj_fs_edit_yugumaolitishi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditYugumaolitishiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditYugumaolitishiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditYugumaolitishiBinding>inflate(inflater, R.layout.obj_fs_edit_yugumaolitishi, null, false, component);
  }
  public static ObjFsEditYugumaolitishiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditYugumaolitishiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditYugumaolitishiBinding)bind(component, view, R.layout.obj_fs_edit_yugumaolitishi);
  }
}
