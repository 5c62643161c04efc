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

public abstract class ObjFsEditChukudanmingxiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBianjimingxi;
  @NonNull
  public final LinearLayout recyclerview;
  protected ObjFsEditChukudanmingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutBianjimingxi, LinearLayout recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBianjimingxi = layoutBianjimingxi;
    this.recyclerview = recyclerview;
  }
  @NonNull
  public static ObjFsEditChukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditChukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditChukudanmingxiBinding>inflate(inflater, R.layout.obj_fs_edit_chukudanmingxi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditChukudanmingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditChukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditChukudanmingxiBinding>inflate(inflater, R.layout.obj_fs_edit_chukudanmingxi, null, false, component);
  }
  public static ObjFsEditChukudanmingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditChukudanmingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditChukudanmingxiBinding)bind(component, view, R.layout.obj_fs_edit_chukudanmingxi);
  }
}
