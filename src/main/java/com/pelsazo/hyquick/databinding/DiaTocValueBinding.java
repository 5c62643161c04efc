package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class DiaTocValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView tocValue1;
  @NonNull
  public final TextView tocValue2;
  @NonNull
  public final TextView tocValue3;
  @NonNull
  public final ImageView tocValueIcon1;
  @NonNull
  public final ImageView tocValueIcon2;
  @NonNull
  public final ImageView tocValueIcon3;
  @NonNull
  public final TextView tocValueName1;
  @NonNull
  public final TextView tocValueName2;
  @NonNull
  public final TextView tocValueName3;
  protected DiaTocValueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tocValue1, TextView tocValue2, TextView tocValue3, ImageView tocValueIcon1, ImageView tocValueIcon2, ImageView tocValueIcon3, TextView tocValueName1, TextView tocValueName2, TextView tocValueName3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tocValue1 = tocValue1;
    this.tocValue2 = tocValue2;
    this.tocValue3 = tocValue3;
    this.tocValueIcon1 = tocValueIcon1;
    this.tocValueIcon2 = tocValueIcon2;
    this.tocValueIcon3 = tocValueIcon3;
    this.tocValueName1 = tocValueName1;
    this.tocValueName2 = tocValueName2;
    this.tocValueName3 = tocValueName3;
  }
  @NonNull
  public static DiaTocValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaTocValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaTocValueBinding>inflate(inflater, R.layout.dia_toc_value, root, attachToRoot, component);
  }
  @NonNull
  public static DiaTocValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaTocValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaTocValueBinding>inflate(inflater, R.layout.dia_toc_value, null, false, component);
  }
  public static DiaTocValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaTocValueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaTocValueBinding)bind(component, view, R.layout.dia_toc_value);
  }
}
