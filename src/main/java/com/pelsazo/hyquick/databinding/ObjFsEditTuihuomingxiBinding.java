package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditTuihuomingxiBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;
  @NonNull
  public final LinearLayout recyclerview;
  @NonNull
  public final TextView saoma;
  protected ObjFsEditTuihuomingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView add, LinearLayout recyclerview, TextView saoma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.recyclerview = recyclerview;
    this.saoma = saoma;
  }
  @NonNull
  public static ObjFsEditTuihuomingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditTuihuomingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditTuihuomingxiBinding>inflate(inflater, R.layout.obj_fs_edit_tuihuomingxi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditTuihuomingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditTuihuomingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditTuihuomingxiBinding>inflate(inflater, R.layout.obj_fs_edit_tuihuomingxi, null, false, component);
  }
  public static ObjFsEditTuihuomingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditTuihuomingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditTuihuomingxiBinding)bind(component, view, R.layout.obj_fs_edit_tuihuomingxi);
  }
}
