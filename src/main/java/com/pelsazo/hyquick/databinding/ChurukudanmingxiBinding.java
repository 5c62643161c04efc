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

public abstract class ChurukudanmingxiBinding extends ViewDataBinding {
  @NonNull
  public final TextView chaxun;
  @NonNull
  public final TextView saoma;
  protected ChurukudanmingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView chaxun, TextView saoma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chaxun = chaxun;
    this.saoma = saoma;
  }
  @NonNull
  public static ChurukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChurukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ChurukudanmingxiBinding>inflate(inflater, R.layout.churukudanmingxi, root, attachToRoot, component);
  }
  @NonNull
  public static ChurukudanmingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChurukudanmingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ChurukudanmingxiBinding>inflate(inflater, R.layout.churukudanmingxi, null, false, component);
  }
  public static ChurukudanmingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ChurukudanmingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ChurukudanmingxiBinding)bind(component, view, R.layout.churukudanmingxi);
  }
}
