package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ObjFsNoteditKehuxuanzheBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;
  protected ObjFsNoteditKehuxuanzheBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }
  @NonNull
  public static ObjFsNoteditKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditKehuxuanzheBinding>inflate(inflater, R.layout.obj_fs_notedit_kehuxuanzhe, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsNoteditKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditKehuxuanzheBinding>inflate(inflater, R.layout.obj_fs_notedit_kehuxuanzhe, null, false, component);
  }
  public static ObjFsNoteditKehuxuanzheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsNoteditKehuxuanzheBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsNoteditKehuxuanzheBinding)bind(component, view, R.layout.obj_fs_notedit_kehuxuanzhe);
  }
}
