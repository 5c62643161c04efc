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

public abstract class ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding extends ViewDataBinding {
  @NonNull
  public final TextView iconMore;
  @NonNull
  public final TextView liuchengbuzhouzhixingzhubiao;
  protected ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView iconMore, TextView liuchengbuzhouzhixingzhubiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMore = iconMore;
    this.liuchengbuzhouzhixingzhubiao = liuchengbuzhouzhixingzhubiao;
  }
  @NonNull
  public static ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding>inflate(inflater, R.layout.obj_fs_show_liuchengbuzhouzhixingzhubiao, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding>inflate(inflater, R.layout.obj_fs_show_liuchengbuzhouzhixingzhubiao, null, false, component);
  }
  public static ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowLiuchengbuzhouzhixingzhubiaoBinding)bind(component, view, R.layout.obj_fs_show_liuchengbuzhouzhixingzhubiao);
  }
}
