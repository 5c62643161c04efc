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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class CusViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView em;
  @NonNull
  public final LinearLayout linearlayout;
  @NonNull
  public final TextView status;
  @NonNull
  public final TextView textView9;
  @NonNull
  public final TextView tv0;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView tv3;
  @NonNull
  public final TextView tv4;
  @NonNull
  public final TextView tv6;
  @NonNull
  public final TextView tv7;
  @NonNull
  public final TextView tv8;
  protected CusViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView em, LinearLayout linearlayout, TextView status, TextView textView9, TextView tv0, TextView tv1, TextView tv3, TextView tv4, TextView tv6, TextView tv7, TextView tv8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.em = em;
    this.linearlayout = linearlayout;
    this.status = status;
    this.textView9 = textView9;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
  }
  @NonNull
  public static CusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CusViewBinding>inflate(inflater, R.layout.cus_view, root, attachToRoot, component);
  }
  @NonNull
  public static CusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CusViewBinding>inflate(inflater, R.layout.cus_view, null, false, component);
  }
  public static CusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CusViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CusViewBinding)bind(component, view, R.layout.cus_view);
  }
}
