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

public abstract class CusInfoItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView key;
  @NonNull
  public final TextView value;
  protected CusInfoItemViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView key, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key = key;
    this.value = value;
  }
  @NonNull
  public static CusInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CusInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CusInfoItemViewBinding>inflate(inflater, R.layout.cus_info_item_view, root, attachToRoot, component);
  }
  @NonNull
  public static CusInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CusInfoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CusInfoItemViewBinding>inflate(inflater, R.layout.cus_info_item_view, null, false, component);
  }
  public static CusInfoItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CusInfoItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CusInfoItemViewBinding)bind(component, view, R.layout.cus_info_item_view);
  }
}
