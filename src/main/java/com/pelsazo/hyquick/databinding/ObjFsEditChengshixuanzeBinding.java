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

public abstract class ObjFsEditChengshixuanzeBinding extends ViewDataBinding {
  @NonNull
  public final TextView chengshixuanze;
  @NonNull
  public final TextView jiantou;
  protected ObjFsEditChengshixuanzeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView chengshixuanze, TextView jiantou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chengshixuanze = chengshixuanze;
    this.jiantou = jiantou;
  }
  @NonNull
  public static ObjFsEditChengshixuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditChengshixuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditChengshixuanzeBinding>inflate(inflater, R.layout.obj_fs_edit_chengshixuanze, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditChengshixuanzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditChengshixuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditChengshixuanzeBinding>inflate(inflater, R.layout.obj_fs_edit_chengshixuanze, null, false, component);
  }
  public static ObjFsEditChengshixuanzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditChengshixuanzeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditChengshixuanzeBinding)bind(component, view, R.layout.obj_fs_edit_chengshixuanze);
  }
}
