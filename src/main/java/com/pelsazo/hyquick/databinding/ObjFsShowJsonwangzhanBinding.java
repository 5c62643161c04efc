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

public abstract class ObjFsShowJsonwangzhanBinding extends ViewDataBinding {
  @NonNull
  public final TextView jsonwangzhan;
  protected ObjFsShowJsonwangzhanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView jsonwangzhan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jsonwangzhan = jsonwangzhan;
  }
  @NonNull
  public static ObjFsShowJsonwangzhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowJsonwangzhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowJsonwangzhanBinding>inflate(inflater, R.layout.obj_fs_show_jsonwangzhan, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowJsonwangzhanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowJsonwangzhanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowJsonwangzhanBinding>inflate(inflater, R.layout.obj_fs_show_jsonwangzhan, null, false, component);
  }
  public static ObjFsShowJsonwangzhanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowJsonwangzhanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowJsonwangzhanBinding)bind(component, view, R.layout.obj_fs_show_jsonwangzhan);
  }
}
