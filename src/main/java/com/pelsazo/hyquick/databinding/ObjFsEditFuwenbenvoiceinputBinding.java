package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditFuwenbenvoiceinputBinding extends ViewDataBinding {
  @NonNull
  public final WebView richweb;
  @NonNull
  public final TextView view;
  protected ObjFsEditFuwenbenvoiceinputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, WebView richweb, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richweb = richweb;
    this.view = view;
  }
  @NonNull
  public static ObjFsEditFuwenbenvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditFuwenbenvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditFuwenbenvoiceinputBinding>inflate(inflater, R.layout.obj_fs_edit_fuwenbenvoiceinput, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditFuwenbenvoiceinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditFuwenbenvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditFuwenbenvoiceinputBinding>inflate(inflater, R.layout.obj_fs_edit_fuwenbenvoiceinput, null, false, component);
  }
  public static ObjFsEditFuwenbenvoiceinputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditFuwenbenvoiceinputBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditFuwenbenvoiceinputBinding)bind(component, view, R.layout.obj_fs_edit_fuwenbenvoiceinput);
  }
}
