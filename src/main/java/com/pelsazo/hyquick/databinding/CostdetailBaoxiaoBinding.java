package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class CostdetailBaoxiaoBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;
  @NonNull
  public final Spinner spinner;
  protected CostdetailBaoxiaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView date, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.spinner = spinner;
  }
  @NonNull
  public static CostdetailBaoxiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CostdetailBaoxiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CostdetailBaoxiaoBinding>inflate(inflater, R.layout.costdetail_baoxiao, root, attachToRoot, component);
  }
  @NonNull
  public static CostdetailBaoxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CostdetailBaoxiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CostdetailBaoxiaoBinding>inflate(inflater, R.layout.costdetail_baoxiao, null, false, component);
  }
  public static CostdetailBaoxiaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CostdetailBaoxiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CostdetailBaoxiaoBinding)bind(component, view, R.layout.costdetail_baoxiao);
  }
}
