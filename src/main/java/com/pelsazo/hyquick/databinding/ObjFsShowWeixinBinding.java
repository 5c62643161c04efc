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

public abstract class ObjFsShowWeixinBinding extends ViewDataBinding {
  @NonNull
  public final TextView weixin;
  protected ObjFsShowWeixinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView weixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weixin = weixin;
  }
  @NonNull
  public static ObjFsShowWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowWeixinBinding>inflate(inflater, R.layout.obj_fs_show_weixin, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowWeixinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowWeixinBinding>inflate(inflater, R.layout.obj_fs_show_weixin, null, false, component);
  }
  public static ObjFsShowWeixinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowWeixinBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowWeixinBinding)bind(component, view, R.layout.obj_fs_show_weixin);
  }
}
