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

public abstract class ActivityTbs1Binding extends ViewDataBinding {
  @NonNull
  public final TextView bcbd;
  @NonNull
  public final TextView fx;
  @NonNull
  public final WebView tbswebview;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityTbs1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView bcbd, TextView fx, WebView tbswebview, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcbd = bcbd;
    this.fx = fx;
    this.tbswebview = tbswebview;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityTbs1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTbs1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTbs1Binding>inflate(inflater, R.layout.activity_tbs1, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityTbs1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTbs1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTbs1Binding>inflate(inflater, R.layout.activity_tbs1, null, false, component);
  }
  public static ActivityTbs1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTbs1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityTbs1Binding)bind(component, view, R.layout.activity_tbs1);
  }
}
