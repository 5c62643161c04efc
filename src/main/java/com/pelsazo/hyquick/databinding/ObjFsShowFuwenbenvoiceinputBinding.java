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

public abstract class ObjFsShowFuwenbenvoiceinputBinding extends ViewDataBinding {
  @NonNull
  public final TextView quanpingchakan;
  @NonNull
  public final WebView richweb;
  @NonNull
  public final TextView view;
  protected ObjFsShowFuwenbenvoiceinputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView quanpingchakan, WebView richweb, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quanpingchakan = quanpingchakan;
    this.richweb = richweb;
    this.view = view;
  }
  @NonNull
  public static ObjFsShowFuwenbenvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowFuwenbenvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowFuwenbenvoiceinputBinding>inflate(inflater, R.layout.obj_fs_show_fuwenbenvoiceinput, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowFuwenbenvoiceinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowFuwenbenvoiceinputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowFuwenbenvoiceinputBinding>inflate(inflater, R.layout.obj_fs_show_fuwenbenvoiceinput, null, false, component);
  }
  public static ObjFsShowFuwenbenvoiceinputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowFuwenbenvoiceinputBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowFuwenbenvoiceinputBinding)bind(component, view, R.layout.obj_fs_show_fuwenbenvoiceinput);
  }
}
