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

public abstract class ObjFsShowCaigoumingxiBinding extends ViewDataBinding {
  @NonNull
  public final TextView beizhu;
  @NonNull
  public final LinearLayout recyclerview;
  protected ObjFsShowCaigoumingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView beizhu, LinearLayout recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beizhu = beizhu;
    this.recyclerview = recyclerview;
  }
  @NonNull
  public static ObjFsShowCaigoumingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowCaigoumingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowCaigoumingxiBinding>inflate(inflater, R.layout.obj_fs_show_caigoumingxi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowCaigoumingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowCaigoumingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowCaigoumingxiBinding>inflate(inflater, R.layout.obj_fs_show_caigoumingxi, null, false, component);
  }
  public static ObjFsShowCaigoumingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowCaigoumingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowCaigoumingxiBinding)bind(component, view, R.layout.obj_fs_show_caigoumingxi);
  }
}
