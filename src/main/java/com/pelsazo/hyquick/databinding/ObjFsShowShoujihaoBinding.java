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

public abstract class ObjFsShowShoujihaoBinding extends ViewDataBinding {
  @NonNull
  public final TextView qq;
  @NonNull
  public final TextView shoujihao;
  @NonNull
  public final TextView wechat;
  protected ObjFsShowShoujihaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView qq, TextView shoujihao, TextView wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qq = qq;
    this.shoujihao = shoujihao;
    this.wechat = wechat;
  }
  @NonNull
  public static ObjFsShowShoujihaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowShoujihaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowShoujihaoBinding>inflate(inflater, R.layout.obj_fs_show_shoujihao, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowShoujihaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowShoujihaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowShoujihaoBinding>inflate(inflater, R.layout.obj_fs_show_shoujihao, null, false, component);
  }
  public static ObjFsShowShoujihaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowShoujihaoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowShoujihaoBinding)bind(component, view, R.layout.obj_fs_show_shoujihao);
  }
}
