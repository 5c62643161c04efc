package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelsazo.hyquick.R;

public abstract class ActivityListItemDemoBinding extends ViewDataBinding {
  @NonNull
  public final ListView listdemo;
  protected ActivityListItemDemoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListView listdemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listdemo = listdemo;
  }
  @NonNull
  public static ActivityListItemDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityListItemDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityListItemDemoBinding>inflate(inflater, R.layout.activity_list_item_demo, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityListItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityListItemDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityListItemDemoBinding>inflate(inflater, R.layout.activity_list_item_demo, null, false, component);
  }
  public static ActivityListItemDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityListItemDemoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityListItemDemoBinding)bind(component, view, R.layout.activity_list_item_demo);
  }
}
