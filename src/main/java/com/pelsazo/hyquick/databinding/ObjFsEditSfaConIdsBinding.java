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

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditSfaConIdsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anl;
  protected ObjFsEditSfaConIdsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout anl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anl = anl;
  }
  @NonNull
  public static ObjFsEditSfaConIdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditSfaConIdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditSfaConIdsBinding>inflate(inflater, R.layout.obj_fs_edit_sfa_con_ids, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditSfaConIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditSfaConIdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditSfaConIdsBinding>inflate(inflater, R.layout.obj_fs_edit_sfa_con_ids, null, false, component);
  }
  public static ObjFsEditSfaConIdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditSfaConIdsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditSfaConIdsBinding)bind(component, view, R.layout.obj_fs_edit_sfa_con_ids);
  }
}
