package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditFujianziduanBinding extends ViewDataBinding {
  @NonNull
  public final View bi;
  @NonNull
  public final EditText fujianziduan;
  protected ObjFsEditFujianziduanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View bi, EditText fujianziduan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.fujianziduan = fujianziduan;
  }
  @NonNull
  public static ObjFsEditFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditFujianziduanBinding>inflate(inflater, R.layout.obj_fs_edit_fujianziduan, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditFujianziduanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditFujianziduanBinding>inflate(inflater, R.layout.obj_fs_edit_fujianziduan, null, false, component);
  }
  public static ObjFsEditFujianziduanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditFujianziduanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditFujianziduanBinding)bind(component, view, R.layout.obj_fs_edit_fujianziduan);
  }
}
