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

public abstract class ActivityMapEditBinding extends ViewDataBinding {
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityMapEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityMapEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMapEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMapEditBinding>inflate(inflater, R.layout.activity_map_edit, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMapEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMapEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMapEditBinding>inflate(inflater, R.layout.activity_map_edit, null, false, component);
  }
  public static ActivityMapEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMapEditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMapEditBinding)bind(component, view, R.layout.activity_map_edit);
  }
}
