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

public abstract class TimelinetypeViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView c;
  @NonNull
  public final TextView cc;
  @NonNull
  public final TextView t;
  protected TimelinetypeViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView c, TextView cc, TextView t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.cc = cc;
    this.t = t;
  }
  @NonNull
  public static TimelinetypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TimelinetypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TimelinetypeViewBinding>inflate(inflater, R.layout.timelinetype_view, root, attachToRoot, component);
  }
  @NonNull
  public static TimelinetypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TimelinetypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TimelinetypeViewBinding>inflate(inflater, R.layout.timelinetype_view, null, false, component);
  }
  public static TimelinetypeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TimelinetypeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (TimelinetypeViewBinding)bind(component, view, R.layout.timelinetype_view);
  }
}
