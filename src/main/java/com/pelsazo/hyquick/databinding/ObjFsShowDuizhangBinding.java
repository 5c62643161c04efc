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

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowDuizhangBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;
  protected ObjFsShowDuizhangBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
  @NonNull
  public static ObjFsShowDuizhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowDuizhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowDuizhangBinding>inflate(inflater, R.layout.obj_fs_show_duizhang, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowDuizhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowDuizhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowDuizhangBinding>inflate(inflater, R.layout.obj_fs_show_duizhang, null, false, component);
  }
  public static ObjFsShowDuizhangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowDuizhangBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowDuizhangBinding)bind(component, view, R.layout.obj_fs_show_duizhang);
  }
}
