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

public abstract class ObjFsEditDuobizhongcelueBinding extends ViewDataBinding {
  @NonNull
  public final TextView duobizhongcelue;
  @NonNull
  public final View jiantou;
  protected ObjFsEditDuobizhongcelueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView duobizhongcelue, View jiantou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duobizhongcelue = duobizhongcelue;
    this.jiantou = jiantou;
  }
  @NonNull
  public static ObjFsEditDuobizhongcelueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditDuobizhongcelueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditDuobizhongcelueBinding>inflate(inflater, R.layout.obj_fs_edit_duobizhongcelue, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditDuobizhongcelueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditDuobizhongcelueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditDuobizhongcelueBinding>inflate(inflater, R.layout.obj_fs_edit_duobizhongcelue, null, false, component);
  }
  public static ObjFsEditDuobizhongcelueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditDuobizhongcelueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditDuobizhongcelueBinding)bind(component, view, R.layout.obj_fs_edit_duobizhongcelue);
  }
}
