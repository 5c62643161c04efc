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

public abstract class ObjFsShowLiuchengBinding extends ViewDataBinding {
  @NonNull
  public final View chakanliucheng;
  @NonNull
  public final LinearLayout liuchenglayout;
  @NonNull
  public final TextView msg;
  protected ObjFsShowLiuchengBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View chakanliucheng, LinearLayout liuchenglayout, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chakanliucheng = chakanliucheng;
    this.liuchenglayout = liuchenglayout;
    this.msg = msg;
  }
  @NonNull
  public static ObjFsShowLiuchengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowLiuchengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowLiuchengBinding>inflate(inflater, R.layout.obj_fs_show_liucheng, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowLiuchengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowLiuchengBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowLiuchengBinding>inflate(inflater, R.layout.obj_fs_show_liucheng, null, false, component);
  }
  public static ObjFsShowLiuchengBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowLiuchengBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowLiuchengBinding)bind(component, view, R.layout.obj_fs_show_liucheng);
  }
}
