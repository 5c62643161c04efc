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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditGongshangchaBinding extends ViewDataBinding {
  @NonNull
  public final EditText gongshangcha;
  @NonNull
  public final TextView txGongshangcha;
  protected ObjFsEditGongshangchaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText gongshangcha, TextView txGongshangcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gongshangcha = gongshangcha;
    this.txGongshangcha = txGongshangcha;
  }
  @NonNull
  public static ObjFsEditGongshangchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditGongshangchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditGongshangchaBinding>inflate(inflater, R.layout.obj_fs_edit_gongshangcha, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditGongshangchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditGongshangchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditGongshangchaBinding>inflate(inflater, R.layout.obj_fs_edit_gongshangcha, null, false, component);
  }
  public static ObjFsEditGongshangchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditGongshangchaBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditGongshangchaBinding)bind(component, view, R.layout.obj_fs_edit_gongshangcha);
  }
}
