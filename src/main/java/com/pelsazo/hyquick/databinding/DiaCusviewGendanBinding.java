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

public abstract class DiaCusviewGendanBinding extends ViewDataBinding {
  @NonNull
  public final TextView ywtz;
  protected DiaCusviewGendanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView ywtz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ywtz = ywtz;
  }
  @NonNull
  public static DiaCusviewGendanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaCusviewGendanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaCusviewGendanBinding>inflate(inflater, R.layout.dia_cusview_gendan, root, attachToRoot, component);
  }
  @NonNull
  public static DiaCusviewGendanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaCusviewGendanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaCusviewGendanBinding>inflate(inflater, R.layout.dia_cusview_gendan, null, false, component);
  }
  public static DiaCusviewGendanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaCusviewGendanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaCusviewGendanBinding)bind(component, view, R.layout.dia_cusview_gendan);
  }
}
