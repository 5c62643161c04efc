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

public abstract class ObjFsEditCreateproductmingxiBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;
  @NonNull
  public final LinearLayout recyclerview;
  protected ObjFsEditCreateproductmingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView add, LinearLayout recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.recyclerview = recyclerview;
  }
  @NonNull
  public static ObjFsEditCreateproductmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditCreateproductmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditCreateproductmingxiBinding>inflate(inflater, R.layout.obj_fs_edit_createproductmingxi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditCreateproductmingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditCreateproductmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditCreateproductmingxiBinding>inflate(inflater, R.layout.obj_fs_edit_createproductmingxi, null, false, component);
  }
  public static ObjFsEditCreateproductmingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditCreateproductmingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditCreateproductmingxiBinding)bind(component, view, R.layout.obj_fs_edit_createproductmingxi);
  }
}
