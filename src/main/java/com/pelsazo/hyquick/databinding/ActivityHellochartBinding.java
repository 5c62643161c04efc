package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivityHellochartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hellochart;
  protected ActivityHellochartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout hellochart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hellochart = hellochart;
  }
  @NonNull
  public static ActivityHellochartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHellochartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHellochartBinding>inflate(inflater, R.layout.activity_hellochart, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityHellochartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHellochartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHellochartBinding>inflate(inflater, R.layout.activity_hellochart, null, false, component);
  }
  public static ActivityHellochartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityHellochartBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityHellochartBinding)bind(component, view, R.layout.activity_hellochart);
  }
}
