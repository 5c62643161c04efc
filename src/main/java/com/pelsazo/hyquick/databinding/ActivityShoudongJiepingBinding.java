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

public abstract class ActivityShoudongJiepingBinding extends ViewDataBinding {
  @NonNull
  public final Button btfukuang;
  @NonNull
  public final Button btstart;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityShoudongJiepingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btfukuang, Button btstart, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btfukuang = btfukuang;
    this.btstart = btstart;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityShoudongJiepingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityShoudongJiepingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityShoudongJiepingBinding>inflate(inflater, R.layout.activity_shoudong_jieping, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityShoudongJiepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityShoudongJiepingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityShoudongJiepingBinding>inflate(inflater, R.layout.activity_shoudong_jieping, null, false, component);
  }
  public static ActivityShoudongJiepingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityShoudongJiepingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityShoudongJiepingBinding)bind(component, view, R.layout.activity_shoudong_jieping);
  }
}
