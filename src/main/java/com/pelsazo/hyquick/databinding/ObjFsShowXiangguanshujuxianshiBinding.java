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

public abstract class ObjFsShowXiangguanshujuxianshiBinding extends ViewDataBinding {
  @NonNull
  public final TextView xiangguanshujuxianshi;
  protected ObjFsShowXiangguanshujuxianshiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView xiangguanshujuxianshi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xiangguanshujuxianshi = xiangguanshujuxianshi;
  }
  @NonNull
  public static ObjFsShowXiangguanshujuxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowXiangguanshujuxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowXiangguanshujuxianshiBinding>inflate(inflater, R.layout.obj_fs_show_xiangguanshujuxianshi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowXiangguanshujuxianshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowXiangguanshujuxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowXiangguanshujuxianshiBinding>inflate(inflater, R.layout.obj_fs_show_xiangguanshujuxianshi, null, false, component);
  }
  public static ObjFsShowXiangguanshujuxianshiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowXiangguanshujuxianshiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowXiangguanshujuxianshiBinding)bind(component, view, R.layout.obj_fs_show_xiangguanshujuxianshi);
  }
}
