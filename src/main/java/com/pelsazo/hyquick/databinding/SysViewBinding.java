package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class SysViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btGuolv;
  @NonNull
  public final TextView tv0;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView tv2;
  protected SysViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btGuolv, TextView tv0, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGuolv = btGuolv;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }
  @NonNull
  public static SysViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SysViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SysViewBinding>inflate(inflater, R.layout.sys_view, root, attachToRoot, component);
  }
  @NonNull
  public static SysViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SysViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SysViewBinding>inflate(inflater, R.layout.sys_view, null, false, component);
  }
  public static SysViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static SysViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SysViewBinding)bind(component, view, R.layout.sys_view);
  }
}
