package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsNoteditGladNewsPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  protected ObjFsNoteditGladNewsPicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
  @NonNull
  public static ObjFsNoteditGladNewsPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditGladNewsPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditGladNewsPicBinding>inflate(inflater, R.layout.obj_fs_notedit_glad_news_pic, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsNoteditGladNewsPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditGladNewsPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditGladNewsPicBinding>inflate(inflater, R.layout.obj_fs_notedit_glad_news_pic, null, false, component);
  }
  public static ObjFsNoteditGladNewsPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsNoteditGladNewsPicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsNoteditGladNewsPicBinding)bind(component, view, R.layout.obj_fs_notedit_glad_news_pic);
  }
}
