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

public abstract class ObjGjcxRenyuanduoxuanBinding extends ViewDataBinding {
  @NonNull
  public final TextView renyuanduoxuan;
  @NonNull
  public final TextView search;
  protected ObjGjcxRenyuanduoxuanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView renyuanduoxuan, TextView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renyuanduoxuan = renyuanduoxuan;
    this.search = search;
  }
  @NonNull
  public static ObjGjcxRenyuanduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxRenyuanduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxRenyuanduoxuanBinding>inflate(inflater, R.layout.obj_gjcx_renyuanduoxuan, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxRenyuanduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxRenyuanduoxuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxRenyuanduoxuanBinding>inflate(inflater, R.layout.obj_gjcx_renyuanduoxuan, null, false, component);
  }
  public static ObjGjcxRenyuanduoxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxRenyuanduoxuanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxRenyuanduoxuanBinding)bind(component, view, R.layout.obj_gjcx_renyuanduoxuan);
  }
}
