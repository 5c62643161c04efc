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

public abstract class ObjFsShowStargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView starget;
  protected ObjFsShowStargetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView starget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starget = starget;
  }
  @NonNull
  public static ObjFsShowStargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowStargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowStargetBinding>inflate(inflater, R.layout.obj_fs_show_starget, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowStargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowStargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowStargetBinding>inflate(inflater, R.layout.obj_fs_show_starget, null, false, component);
  }
  public static ObjFsShowStargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowStargetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowStargetBinding)bind(component, view, R.layout.obj_fs_show_starget);
  }
}
