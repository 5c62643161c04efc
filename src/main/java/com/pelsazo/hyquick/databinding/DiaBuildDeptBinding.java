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

public abstract class DiaBuildDeptBinding extends ViewDataBinding {
  @NonNull
  public final TextView first;
  @NonNull
  public final TextView fourth;
  @NonNull
  public final TextView second;
  @NonNull
  public final TextView third;
  protected DiaBuildDeptBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView first, TextView fourth, TextView second, TextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
  }
  @NonNull
  public static DiaBuildDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaBuildDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaBuildDeptBinding>inflate(inflater, R.layout.dia_build_dept, root, attachToRoot, component);
  }
  @NonNull
  public static DiaBuildDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaBuildDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaBuildDeptBinding>inflate(inflater, R.layout.dia_build_dept, null, false, component);
  }
  public static DiaBuildDeptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaBuildDeptBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaBuildDeptBinding)bind(component, view, R.layout.dia_build_dept);
  }
}
