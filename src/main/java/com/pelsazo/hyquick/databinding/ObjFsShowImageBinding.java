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
import android.widget.ProgressBar;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;
  @NonNull
  public final ProgressBar progress;
  protected ObjFsShowImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView image, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progress = progress;
  }
  @NonNull
  public static ObjFsShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowImageBinding>inflate(inflater, R.layout.obj_fs_show_image, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowImageBinding>inflate(inflater, R.layout.obj_fs_show_image, null, false, component);
  }
  public static ObjFsShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowImageBinding)bind(component, view, R.layout.obj_fs_show_image);
  }
}
