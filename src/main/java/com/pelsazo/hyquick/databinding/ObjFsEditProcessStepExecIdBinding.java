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

public abstract class ObjFsEditProcessStepExecIdBinding extends ViewDataBinding {
  @NonNull
  public final View bi;
  @NonNull
  public final EditText processStepExecId;
  protected ObjFsEditProcessStepExecIdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View bi, EditText processStepExecId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.processStepExecId = processStepExecId;
  }
  @NonNull
  public static ObjFsEditProcessStepExecIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditProcessStepExecIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditProcessStepExecIdBinding>inflate(inflater, R.layout.obj_fs_edit_process_step_exec_id, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditProcessStepExecIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditProcessStepExecIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditProcessStepExecIdBinding>inflate(inflater, R.layout.obj_fs_edit_process_step_exec_id, null, false, component);
  }
  public static ObjFsEditProcessStepExecIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditProcessStepExecIdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditProcessStepExecIdBinding)bind(component, view, R.layout.obj_fs_edit_process_step_exec_id);
  }
}
