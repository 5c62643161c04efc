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

public abstract class ObjFsEditYusuanBinding extends ViewDataBinding {
  @NonNull
  public final TextView cost;
  @NonNull
  public final TextView sum;
  @NonNull
  public final TextView yue;
  @NonNull
  public final TextView yusuan;
  protected ObjFsEditYusuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cost, TextView sum, TextView yue, TextView yusuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cost = cost;
    this.sum = sum;
    this.yue = yue;
    this.yusuan = yusuan;
  }
  @NonNull
  public static ObjFsEditYusuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditYusuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditYusuanBinding>inflate(inflater, R.layout.obj_fs_edit_yusuan, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditYusuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditYusuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditYusuanBinding>inflate(inflater, R.layout.obj_fs_edit_yusuan, null, false, component);
  }
  public static ObjFsEditYusuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditYusuanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditYusuanBinding)bind(component, view, R.layout.obj_fs_edit_yusuan);
  }
}
