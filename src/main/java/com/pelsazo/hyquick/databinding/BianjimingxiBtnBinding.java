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

import com.pelsazo.hyquick.R;

public abstract class BianjimingxiBtnBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;
  protected BianjimingxiBtnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }
  @NonNull
  public static BianjimingxiBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BianjimingxiBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BianjimingxiBtnBinding>inflate(inflater, R.layout.bianjimingxi_btn, root, attachToRoot, component);
  }
  @NonNull
  public static BianjimingxiBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BianjimingxiBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BianjimingxiBtnBinding>inflate(inflater, R.layout.bianjimingxi_btn, null, false, component);
  }
  public static BianjimingxiBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static BianjimingxiBtnBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (BianjimingxiBtnBinding)bind(component, view, R.layout.bianjimingxi_btn);
  }
}
