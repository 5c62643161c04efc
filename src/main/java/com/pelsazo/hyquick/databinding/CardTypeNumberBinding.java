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

public abstract class CardTypeNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView number;
  @NonNull
  public final LinearLayout numbercardLayout;
  @NonNull
  public final TextView title;
  protected CardTypeNumberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView number, LinearLayout numbercardLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number = number;
    this.numbercardLayout = numbercardLayout;
    this.title = title;
  }
  @NonNull
  public static CardTypeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CardTypeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CardTypeNumberBinding>inflate(inflater, R.layout.card_type_number, root, attachToRoot, component);
  }
  @NonNull
  public static CardTypeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CardTypeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CardTypeNumberBinding>inflate(inflater, R.layout.card_type_number, null, false, component);
  }
  public static CardTypeNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CardTypeNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CardTypeNumberBinding)bind(component, view, R.layout.card_type_number);
  }
}
