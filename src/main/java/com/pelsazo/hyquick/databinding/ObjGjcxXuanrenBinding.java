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

public abstract class ObjGjcxXuanrenBinding extends ViewDataBinding {
  @NonNull
  public final TextView search;
  @NonNull
  public final TextView xuanren;
  protected ObjGjcxXuanrenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView search, TextView xuanren) {
    super(_bindingComponent, _root, _localFieldCount);
    this.search = search;
    this.xuanren = xuanren;
  }
  @NonNull
  public static ObjGjcxXuanrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxXuanrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxXuanrenBinding>inflate(inflater, R.layout.obj_gjcx_xuanren, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxXuanrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxXuanrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxXuanrenBinding>inflate(inflater, R.layout.obj_gjcx_xuanren, null, false, component);
  }
  public static ObjGjcxXuanrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxXuanrenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxXuanrenBinding)bind(component, view, R.layout.obj_gjcx_xuanren);
  }
}
