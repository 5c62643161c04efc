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

public abstract class ObjFsEditKuweiBinding extends ViewDataBinding {
  @NonNull
  public final EditText location0;
  @NonNull
  public final EditText location1;
  @NonNull
  public final EditText location2;
  protected ObjFsEditKuweiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText location0, EditText location1, EditText location2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.location0 = location0;
    this.location1 = location1;
    this.location2 = location2;
  }
  @NonNull
  public static ObjFsEditKuweiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditKuweiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditKuweiBinding>inflate(inflater, R.layout.obj_fs_edit_kuwei, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditKuweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditKuweiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditKuweiBinding>inflate(inflater, R.layout.obj_fs_edit_kuwei, null, false, component);
  }
  public static ObjFsEditKuweiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditKuweiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditKuweiBinding)bind(component, view, R.layout.obj_fs_edit_kuwei);
  }
}
