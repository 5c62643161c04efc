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
import com.pelsazo.zzbplus.customView.PullRefresh;

public abstract class ContentCustomerBinding extends ViewDataBinding {
  @NonNull
  public final PullRefresh pullRefresh1;
  @NonNull
  public final RecyclerView recyclerview2;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  @NonNull
  public final TextView vtn;
  protected ContentCustomerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PullRefresh pullRefresh1, RecyclerView recyclerview2, ListToolbarViewBinding viewToolbar, TextView vtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullRefresh1 = pullRefresh1;
    this.recyclerview2 = recyclerview2;
    this.viewToolbar = viewToolbar;
    this.vtn = vtn;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ContentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContentCustomerBinding>inflate(inflater, R.layout.content_customer, root, attachToRoot, component);
  }
  @NonNull
  public static ContentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContentCustomerBinding>inflate(inflater, R.layout.content_customer, null, false, component);
  }
  public static ContentCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ContentCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ContentCustomerBinding)bind(component, view, R.layout.content_customer);
  }
}
