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

public abstract class DiaGbzBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainview;
  @NonNull
  public final TextView ok;
  @NonNull
  public final TextView qx;
  @NonNull
  public final TextView zdy;
  protected DiaGbzBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout mainview, TextView ok, TextView qx, TextView zdy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainview = mainview;
    this.ok = ok;
    this.qx = qx;
    this.zdy = zdy;
  }
  @NonNull
  public static DiaGbzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaGbzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaGbzBinding>inflate(inflater, R.layout.dia_gbz, root, attachToRoot, component);
  }
  @NonNull
  public static DiaGbzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaGbzBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaGbzBinding>inflate(inflater, R.layout.dia_gbz, null, false, component);
  }
  public static DiaGbzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaGbzBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaGbzBinding)bind(component, view, R.layout.dia_gbz);
  }
}
