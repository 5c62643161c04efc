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

public abstract class ObjFsShowYusuanBinding extends ViewDataBinding {
  @NonNull
  public final TextView yusuan;
  protected ObjFsShowYusuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView yusuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yusuan = yusuan;
  }
  @NonNull
  public static ObjFsShowYusuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowYusuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowYusuanBinding>inflate(inflater, R.layout.obj_fs_show_yusuan, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowYusuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowYusuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowYusuanBinding>inflate(inflater, R.layout.obj_fs_show_yusuan, null, false, component);
  }
  public static ObjFsShowYusuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowYusuanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowYusuanBinding)bind(component, view, R.layout.obj_fs_show_yusuan);
  }
}
