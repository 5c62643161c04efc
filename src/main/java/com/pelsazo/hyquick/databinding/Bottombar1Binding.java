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

public abstract class Bottombar1Binding extends ViewDataBinding {
  @NonNull
  public final Button btn;
  protected Bottombar1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }
  @NonNull
  public static Bottombar1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Bottombar1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<Bottombar1Binding>inflate(inflater, R.layout.bottombar1, root, attachToRoot, component);
  }
  @NonNull
  public static Bottombar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Bottombar1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<Bottombar1Binding>inflate(inflater, R.layout.bottombar1, null, false, component);
  }
  public static Bottombar1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static Bottombar1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (Bottombar1Binding)bind(component, view, R.layout.bottombar1);
  }
}
