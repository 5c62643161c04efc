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

import com.pelsazo.hyquick.R;

public abstract class ActivityShaixuanActivtyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview1;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityShaixuanActivtyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview1, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview1 = recyclerview1;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityShaixuanActivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityShaixuanActivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityShaixuanActivtyBinding>inflate(inflater, R.layout.activity_shaixuan_activty, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityShaixuanActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityShaixuanActivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityShaixuanActivtyBinding>inflate(inflater, R.layout.activity_shaixuan_activty, null, false, component);
  }
  public static ActivityShaixuanActivtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityShaixuanActivtyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityShaixuanActivtyBinding)bind(component, view, R.layout.activity_shaixuan_activty);
  }
}
