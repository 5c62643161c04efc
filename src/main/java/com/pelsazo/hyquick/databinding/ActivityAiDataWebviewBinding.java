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

public abstract class ActivityAiDataWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  @NonNull
  public final WebView webView;
  protected ActivityAiDataWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListToolbarViewBinding viewToolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewToolbar = viewToolbar;
    this.webView = webView;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityAiDataWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAiDataWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAiDataWebviewBinding>inflate(inflater, R.layout.activity_ai_data_webview, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityAiDataWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAiDataWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAiDataWebviewBinding>inflate(inflater, R.layout.activity_ai_data_webview, null, false, component);
  }
  public static ActivityAiDataWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAiDataWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAiDataWebviewBinding)bind(component, view, R.layout.activity_ai_data_webview);
  }
}
