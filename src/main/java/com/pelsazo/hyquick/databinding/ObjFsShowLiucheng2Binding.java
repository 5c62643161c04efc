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

public abstract class ObjFsShowLiucheng2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liuchenglayout;
  @NonNull
  public final TextView qiyongliucheng;
  protected ObjFsShowLiucheng2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout liuchenglayout, TextView qiyongliucheng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liuchenglayout = liuchenglayout;
    this.qiyongliucheng = qiyongliucheng;
  }
  @NonNull
  public static ObjFsShowLiucheng2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowLiucheng2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowLiucheng2Binding>inflate(inflater, R.layout.obj_fs_show_liucheng2, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowLiucheng2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowLiucheng2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowLiucheng2Binding>inflate(inflater, R.layout.obj_fs_show_liucheng2, null, false, component);
  }
  public static ObjFsShowLiucheng2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowLiucheng2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowLiucheng2Binding)bind(component, view, R.layout.obj_fs_show_liucheng2);
  }
}
