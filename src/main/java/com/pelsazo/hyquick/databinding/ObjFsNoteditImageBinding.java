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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsNoteditImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView addqianming;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ProgressBar progress;
  protected ObjFsNoteditImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addqianming, ImageView image, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addqianming = addqianming;
    this.image = image;
    this.progress = progress;
  }
  @NonNull
  public static ObjFsNoteditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditImageBinding>inflate(inflater, R.layout.obj_fs_notedit_image, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsNoteditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditImageBinding>inflate(inflater, R.layout.obj_fs_notedit_image, null, false, component);
  }
  public static ObjFsNoteditImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsNoteditImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsNoteditImageBinding)bind(component, view, R.layout.obj_fs_notedit_image);
  }
}
