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
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ObjFsEditChangyongyuBinding extends ViewDataBinding {
  @NonNull
  public final TextView changyongyu;
  @NonNull
  public final TagFlowLayout tagflowlayout;
  protected ObjFsEditChangyongyuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView changyongyu, TagFlowLayout tagflowlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changyongyu = changyongyu;
    this.tagflowlayout = tagflowlayout;
  }
  @NonNull
  public static ObjFsEditChangyongyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditChangyongyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditChangyongyuBinding>inflate(inflater, R.layout.obj_fs_edit_changyongyu, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditChangyongyuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditChangyongyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditChangyongyuBinding>inflate(inflater, R.layout.obj_fs_edit_changyongyu, null, false, component);
  }
  public static ObjFsEditChangyongyuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditChangyongyuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditChangyongyuBinding)bind(component, view, R.layout.obj_fs_edit_changyongyu);
  }
}
