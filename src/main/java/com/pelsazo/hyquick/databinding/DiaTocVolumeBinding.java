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

public abstract class DiaTocVolumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView amtK;
  @NonNull
  public final TextView amtW;
  @NonNull
  public final TextView qty;
  @NonNull
  public final View qtyLabel;
  @NonNull
  public final TextView unit;
  protected DiaTocVolumeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView amtK, TextView amtW, TextView qty, View qtyLabel, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amtK = amtK;
    this.amtW = amtW;
    this.qty = qty;
    this.qtyLabel = qtyLabel;
    this.unit = unit;
  }
  @NonNull
  public static DiaTocVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaTocVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaTocVolumeBinding>inflate(inflater, R.layout.dia_toc_volume, root, attachToRoot, component);
  }
  @NonNull
  public static DiaTocVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaTocVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaTocVolumeBinding>inflate(inflater, R.layout.dia_toc_volume, null, false, component);
  }
  public static DiaTocVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaTocVolumeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaTocVolumeBinding)bind(component, view, R.layout.dia_toc_volume);
  }
}
