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

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditJsonhyperlinkBinding extends ViewDataBinding {
  @NonNull
  public final View bi;
  @NonNull
  public final EditText jsonhyperlink;
  protected ObjFsEditJsonhyperlinkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View bi, EditText jsonhyperlink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.jsonhyperlink = jsonhyperlink;
  }
  @NonNull
  public static ObjFsEditJsonhyperlinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditJsonhyperlinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditJsonhyperlinkBinding>inflate(inflater, R.layout.obj_fs_edit_jsonhyperlink, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditJsonhyperlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditJsonhyperlinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditJsonhyperlinkBinding>inflate(inflater, R.layout.obj_fs_edit_jsonhyperlink, null, false, component);
  }
  public static ObjFsEditJsonhyperlinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditJsonhyperlinkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditJsonhyperlinkBinding)bind(component, view, R.layout.obj_fs_edit_jsonhyperlink);
  }
}
