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

public abstract class ObjFsShowKaipiaoshenqingmingxiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recyclerview;
  protected ObjFsShowKaipiaoshenqingmingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }
  @NonNull
  public static ObjFsShowKaipiaoshenqingmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowKaipiaoshenqingmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowKaipiaoshenqingmingxiBinding>inflate(inflater, R.layout.obj_fs_show_kaipiaoshenqingmingxi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowKaipiaoshenqingmingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowKaipiaoshenqingmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowKaipiaoshenqingmingxiBinding>inflate(inflater, R.layout.obj_fs_show_kaipiaoshenqingmingxi, null, false, component);
  }
  public static ObjFsShowKaipiaoshenqingmingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowKaipiaoshenqingmingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowKaipiaoshenqingmingxiBinding)bind(component, view, R.layout.obj_fs_show_kaipiaoshenqingmingxi);
  }
}
