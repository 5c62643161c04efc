package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class ViewCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ViewCustomerContentBinding customerContent;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ViewCustomerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ViewCustomerContentBinding customerContent, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerContent = customerContent;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.customerContent);
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ViewCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewCustomerBinding>inflate(inflater, R.layout.view_customer, root, attachToRoot, component);
  }
  @NonNull
  public static ViewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewCustomerBinding>inflate(inflater, R.layout.view_customer, null, false, component);
  }
  public static ViewCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ViewCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewCustomerBinding)bind(component, view, R.layout.view_customer);
  }
}
