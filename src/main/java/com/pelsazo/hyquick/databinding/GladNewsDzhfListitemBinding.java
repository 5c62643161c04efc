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

public abstract class GladNewsDzhfListitemBinding extends ViewDataBinding {
  @NonNull
  public final TextView n;
  @NonNull
  public final TextView t;
  @NonNull
  public final TextView u;
  protected GladNewsDzhfListitemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView n, TextView t, TextView u) {
    super(_bindingComponent, _root, _localFieldCount);
    this.n = n;
    this.t = t;
    this.u = u;
  }
  @NonNull
  public static GladNewsDzhfListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GladNewsDzhfListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GladNewsDzhfListitemBinding>inflate(inflater, R.layout.glad_news_dzhf_listitem, root, attachToRoot, component);
  }
  @NonNull
  public static GladNewsDzhfListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GladNewsDzhfListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GladNewsDzhfListitemBinding>inflate(inflater, R.layout.glad_news_dzhf_listitem, null, false, component);
  }
  public static GladNewsDzhfListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static GladNewsDzhfListitemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (GladNewsDzhfListitemBinding)bind(component, view, R.layout.glad_news_dzhf_listitem);
  }
}
