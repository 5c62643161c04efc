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

public abstract class ObjFsEditStargetBinding extends ViewDataBinding {
  @NonNull
  public final View jiantou;
  @NonNull
  public final TextView starget;
  protected ObjFsEditStargetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View jiantou, TextView starget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jiantou = jiantou;
    this.starget = starget;
  }
  @NonNull
  public static ObjFsEditStargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditStargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditStargetBinding>inflate(inflater, R.layout.obj_fs_edit_starget, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditStargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditStargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditStargetBinding>inflate(inflater, R.layout.obj_fs_edit_starget, null, false, component);
  }
  public static ObjFsEditStargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditStargetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditStargetBinding)bind(component, view, R.layout.obj_fs_edit_starget);
  }
}
