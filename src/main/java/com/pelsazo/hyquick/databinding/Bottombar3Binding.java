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

public abstract class Bottombar3Binding extends ViewDataBinding {
  @NonNull
  public final Button btn1;
  @NonNull
  public final Button btn2;
  @NonNull
  public final Button btn3;
  protected Bottombar3Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btn1, Button btn2, Button btn3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
  }
  @NonNull
  public static Bottombar3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Bottombar3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<Bottombar3Binding>inflate(inflater, R.layout.bottombar3, root, attachToRoot, component);
  }
  @NonNull
  public static Bottombar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Bottombar3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<Bottombar3Binding>inflate(inflater, R.layout.bottombar3, null, false, component);
  }
  public static Bottombar3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static Bottombar3Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (Bottombar3Binding)bind(component, view, R.layout.bottombar3);
  }
}
