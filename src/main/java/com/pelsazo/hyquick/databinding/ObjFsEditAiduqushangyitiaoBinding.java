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

public abstract class ObjFsEditAiduqushangyitiaoBinding extends ViewDataBinding {
  @NonNull
  public final EditText aiduqushangyitiao;
  @NonNull
  public final View bi;
  @NonNull
  public final TextView duqushangyitiao;
  protected ObjFsEditAiduqushangyitiaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText aiduqushangyitiao, View bi, TextView duqushangyitiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiduqushangyitiao = aiduqushangyitiao;
    this.bi = bi;
    this.duqushangyitiao = duqushangyitiao;
  }
  @NonNull
  public static ObjFsEditAiduqushangyitiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditAiduqushangyitiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditAiduqushangyitiaoBinding>inflate(inflater, R.layout.obj_fs_edit_aiduqushangyitiao, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditAiduqushangyitiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditAiduqushangyitiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditAiduqushangyitiaoBinding>inflate(inflater, R.layout.obj_fs_edit_aiduqushangyitiao, null, false, component);
  }
  public static ObjFsEditAiduqushangyitiaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditAiduqushangyitiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditAiduqushangyitiaoBinding)bind(component, view, R.layout.obj_fs_edit_aiduqushangyitiao);
  }
}
