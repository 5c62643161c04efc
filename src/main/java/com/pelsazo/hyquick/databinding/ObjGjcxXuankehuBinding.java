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

public abstract class ObjGjcxXuankehuBinding extends ViewDataBinding {
  @NonNull
  public final TextView search;
  @NonNull
  public final TextView xuankehu;
  protected ObjGjcxXuankehuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView search, TextView xuankehu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.search = search;
    this.xuankehu = xuankehu;
  }
  @NonNull
  public static ObjGjcxXuankehuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxXuankehuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxXuankehuBinding>inflate(inflater, R.layout.obj_gjcx_xuankehu, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxXuankehuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxXuankehuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxXuankehuBinding>inflate(inflater, R.layout.obj_gjcx_xuankehu, null, false, component);
  }
  public static ObjGjcxXuankehuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxXuankehuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxXuankehuBinding)bind(component, view, R.layout.obj_gjcx_xuankehu);
  }
}
