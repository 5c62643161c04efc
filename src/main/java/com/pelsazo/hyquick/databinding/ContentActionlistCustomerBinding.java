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

public abstract class ContentActionlistCustomerBinding extends ViewDataBinding {
  @NonNull
  public final PullRefresh pullRefresh1;
  @NonNull
  public final RecyclerView recyclerview2;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ContentActionlistCustomerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PullRefresh pullRefresh1, RecyclerView recyclerview2, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullRefresh1 = pullRefresh1;
    this.recyclerview2 = recyclerview2;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ContentActionlistCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentActionlistCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContentActionlistCustomerBinding>inflate(inflater, R.layout.content_actionlist_customer, root, attachToRoot, component);
  }
  @NonNull
  public static ContentActionlistCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentActionlistCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContentActionlistCustomerBinding>inflate(inflater, R.layout.content_actionlist_customer, null, false, component);
  }
  public static ContentActionlistCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ContentActionlistCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ContentActionlistCustomerBinding)bind(component, view, R.layout.content_actionlist_customer);
  }
}
