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

public abstract class ObjGjcxDuojifenleiBinding extends ViewDataBinding {
  @NonNull
  public final TextView duojifenlei;
  @NonNull
  public final TextView search;
  protected ObjGjcxDuojifenleiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView duojifenlei, TextView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duojifenlei = duojifenlei;
    this.search = search;
  }
  @NonNull
  public static ObjGjcxDuojifenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxDuojifenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxDuojifenleiBinding>inflate(inflater, R.layout.obj_gjcx_duojifenlei, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxDuojifenleiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxDuojifenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxDuojifenleiBinding>inflate(inflater, R.layout.obj_gjcx_duojifenlei, null, false, component);
  }
  public static ObjGjcxDuojifenleiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxDuojifenleiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxDuojifenleiBinding)bind(component, view, R.layout.obj_gjcx_duojifenlei);
  }
}
