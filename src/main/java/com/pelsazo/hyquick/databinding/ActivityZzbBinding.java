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

public abstract class ActivityZzbBinding extends ViewDataBinding {
  @NonNull
  public final Button viewShake;
  @NonNull
  public final Button viewTeamin;
  protected ActivityZzbBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button viewShake, Button viewTeamin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewShake = viewShake;
    this.viewTeamin = viewTeamin;
  }
  @NonNull
  public static ActivityZzbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZzbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityZzbBinding>inflate(inflater, R.layout.activity_zzb, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityZzbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityZzbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityZzbBinding>inflate(inflater, R.layout.activity_zzb, null, false, component);
  }
  public static ActivityZzbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityZzbBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityZzbBinding)bind(component, view, R.layout.activity_zzb);
  }
}
