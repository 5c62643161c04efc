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

public abstract class ObjFsEditRiqiheshijianBinding extends ViewDataBinding {
  @NonNull
  public final TextView riqibtn;
  @NonNull
  public final TextView riqitv;
  @NonNull
  public final TextView shijianbtn;
  @NonNull
  public final TextView shijiantv;
  protected ObjFsEditRiqiheshijianBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView riqibtn, TextView riqitv, TextView shijianbtn, TextView shijiantv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.riqibtn = riqibtn;
    this.riqitv = riqitv;
    this.shijianbtn = shijianbtn;
    this.shijiantv = shijiantv;
  }
  @NonNull
  public static ObjFsEditRiqiheshijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditRiqiheshijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditRiqiheshijianBinding>inflate(inflater, R.layout.obj_fs_edit_riqiheshijian, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditRiqiheshijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditRiqiheshijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditRiqiheshijianBinding>inflate(inflater, R.layout.obj_fs_edit_riqiheshijian, null, false, component);
  }
  public static ObjFsEditRiqiheshijianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditRiqiheshijianBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditRiqiheshijianBinding)bind(component, view, R.layout.obj_fs_edit_riqiheshijian);
  }
}
