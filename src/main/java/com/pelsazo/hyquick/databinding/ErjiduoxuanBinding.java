package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class ErjiduoxuanBinding extends ViewDataBinding {
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ErjiduoxuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ErjiduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ErjiduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ErjiduoxuanBinding>inflate(inflater, R.layout.erjiduoxuan, root, attachToRoot, component);
  }
  @NonNull
  public static ErjiduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ErjiduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ErjiduoxuanBinding>inflate(inflater, R.layout.erjiduoxuan, null, false, component);
  }
  public static ErjiduoxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ErjiduoxuanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ErjiduoxuanBinding)bind(component, view, R.layout.erjiduoxuan);
  }
}
