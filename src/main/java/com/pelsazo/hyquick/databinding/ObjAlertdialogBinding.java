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

public abstract class ObjAlertdialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView msg;
  protected ObjAlertdialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msg = msg;
  }
  @NonNull
  public static ObjAlertdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjAlertdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjAlertdialogBinding>inflate(inflater, R.layout.obj_alertdialog, root, attachToRoot, component);
  }
  @NonNull
  public static ObjAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjAlertdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjAlertdialogBinding>inflate(inflater, R.layout.obj_alertdialog, null, false, component);
  }
  public static ObjAlertdialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjAlertdialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjAlertdialogBinding)bind(component, view, R.layout.obj_alertdialog);
  }
}
