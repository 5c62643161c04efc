package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class TimelineHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cuName;
  @NonNull
  public final TextView gdSize;
  @NonNull
  public final RecyclerView recyclerview1;
  protected TimelineHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cuName, TextView gdSize, RecyclerView recyclerview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cuName = cuName;
    this.gdSize = gdSize;
    this.recyclerview1 = recyclerview1;
  }
  @NonNull
  public static TimelineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TimelineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TimelineHeaderBinding>inflate(inflater, R.layout.timeline_header, root, attachToRoot, component);
  }
  @NonNull
  public static TimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TimelineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TimelineHeaderBinding>inflate(inflater, R.layout.timeline_header, null, false, component);
  }
  public static TimelineHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TimelineHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (TimelineHeaderBinding)bind(component, view, R.layout.timeline_header);
  }
}
