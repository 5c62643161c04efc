package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditNextStepBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox radiobtn0;
  @NonNull
  public final CheckBox radiobtn1;
  protected ObjFsEditNextStepBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox radiobtn0, CheckBox radiobtn1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radiobtn0 = radiobtn0;
    this.radiobtn1 = radiobtn1;
  }
  @NonNull
  public static ObjFsEditNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditNextStepBinding>inflate(inflater, R.layout.obj_fs_edit_next_step, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditNextStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditNextStepBinding>inflate(inflater, R.layout.obj_fs_edit_next_step, null, false, component);
  }
  public static ObjFsEditNextStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditNextStepBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditNextStepBinding)bind(component, view, R.layout.obj_fs_edit_next_step);
  }
}
