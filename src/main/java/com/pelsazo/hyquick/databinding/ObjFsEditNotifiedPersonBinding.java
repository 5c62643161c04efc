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

public abstract class ObjFsEditNotifiedPersonBinding extends ViewDataBinding {
  @NonNull
  public final View bi;
  @NonNull
  public final EditText notifiedPerson;
  protected ObjFsEditNotifiedPersonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View bi, EditText notifiedPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.notifiedPerson = notifiedPerson;
  }
  @NonNull
  public static ObjFsEditNotifiedPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditNotifiedPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditNotifiedPersonBinding>inflate(inflater, R.layout.obj_fs_edit_notified_person, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditNotifiedPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditNotifiedPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditNotifiedPersonBinding>inflate(inflater, R.layout.obj_fs_edit_notified_person, null, false, component);
  }
  public static ObjFsEditNotifiedPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditNotifiedPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditNotifiedPersonBinding)bind(component, view, R.layout.obj_fs_edit_notified_person);
  }
}
