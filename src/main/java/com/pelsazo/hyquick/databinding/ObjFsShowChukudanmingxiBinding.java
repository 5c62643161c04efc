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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowChukudanmingxiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recyclerview;
  @NonNull
  public final TextView snStr;
  protected ObjFsShowChukudanmingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout recyclerview, TextView snStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.snStr = snStr;
  }
  @NonNull
  public static ObjFsShowChukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowChukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowChukudanmingxiBinding>inflate(inflater, R.layout.obj_fs_show_chukudanmingxi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowChukudanmingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowChukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowChukudanmingxiBinding>inflate(inflater, R.layout.obj_fs_show_chukudanmingxi, null, false, component);
  }
  public static ObjFsShowChukudanmingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowChukudanmingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowChukudanmingxiBinding)bind(component, view, R.layout.obj_fs_show_chukudanmingxi);
  }
}
