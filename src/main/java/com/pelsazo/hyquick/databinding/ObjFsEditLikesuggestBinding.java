package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditLikesuggestBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView likesuggest;
  protected ObjFsEditLikesuggestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView likesuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likesuggest = likesuggest;
  }
  @NonNull
  public static ObjFsEditLikesuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditLikesuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditLikesuggestBinding>inflate(inflater, R.layout.obj_fs_edit_likesuggest, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditLikesuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditLikesuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditLikesuggestBinding>inflate(inflater, R.layout.obj_fs_edit_likesuggest, null, false, component);
  }
  public static ObjFsEditLikesuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditLikesuggestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditLikesuggestBinding)bind(component, view, R.layout.obj_fs_edit_likesuggest);
  }
}
