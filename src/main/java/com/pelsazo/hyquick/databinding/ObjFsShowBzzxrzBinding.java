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

public abstract class ObjFsShowBzzxrzBinding extends ViewDataBinding {
  @NonNull
  public final TextView bzzxrz;
  protected ObjFsShowBzzxrzBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView bzzxrz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bzzxrz = bzzxrz;
  }
  @NonNull
  public static ObjFsShowBzzxrzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowBzzxrzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowBzzxrzBinding>inflate(inflater, R.layout.obj_fs_show_bzzxrz, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowBzzxrzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowBzzxrzBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowBzzxrzBinding>inflate(inflater, R.layout.obj_fs_show_bzzxrz, null, false, component);
  }
  public static ObjFsShowBzzxrzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowBzzxrzBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowBzzxrzBinding)bind(component, view, R.layout.obj_fs_show_bzzxrz);
  }
}
