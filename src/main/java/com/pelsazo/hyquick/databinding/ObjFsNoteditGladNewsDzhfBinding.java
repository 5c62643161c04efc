package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class ObjFsNoteditGladNewsDzhfBinding extends ViewDataBinding {
  protected ObjFsNoteditGladNewsDzhfBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static ObjFsNoteditGladNewsDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditGladNewsDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditGladNewsDzhfBinding>inflate(inflater, R.layout.obj_fs_notedit_glad_news_dzhf, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsNoteditGladNewsDzhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditGladNewsDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditGladNewsDzhfBinding>inflate(inflater, R.layout.obj_fs_notedit_glad_news_dzhf, null, false, component);
  }
  public static ObjFsNoteditGladNewsDzhfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsNoteditGladNewsDzhfBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsNoteditGladNewsDzhfBinding)bind(component, view, R.layout.obj_fs_notedit_glad_news_dzhf);
  }
}
