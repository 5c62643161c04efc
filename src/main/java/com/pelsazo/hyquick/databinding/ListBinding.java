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
import com.pelsazo.zzbplus.customView.PullRefresh;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final PullRefresh pullRefresh1;
  @NonNull
  public final RecyclerView recyclerview2;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PullRefresh pullRefresh1, RecyclerView recyclerview2, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullRefresh1 = pullRefresh1;
    this.recyclerview2 = recyclerview2;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListBinding>inflate(inflater, R.layout.list, root, attachToRoot, component);
  }
  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListBinding>inflate(inflater, R.layout.list, null, false, component);
  }
  public static ListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListBinding)bind(component, view, R.layout.list);
  }
}
