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

public abstract class DiaMbsetactBinding extends ViewDataBinding {
  @NonNull
  public final TextView act1;
  @NonNull
  public final TextView act2;
  @NonNull
  public final TextView act3;
  @NonNull
  public final TextView act4;
  @NonNull
  public final TextView view;
  protected DiaMbsetactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView act1, TextView act2, TextView act3, TextView act4, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.act1 = act1;
    this.act2 = act2;
    this.act3 = act3;
    this.act4 = act4;
    this.view = view;
  }
  @NonNull
  public static DiaMbsetactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaMbsetactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaMbsetactBinding>inflate(inflater, R.layout.dia_mbsetact, root, attachToRoot, component);
  }
  @NonNull
  public static DiaMbsetactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaMbsetactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaMbsetactBinding>inflate(inflater, R.layout.dia_mbsetact, null, false, component);
  }
  public static DiaMbsetactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaMbsetactBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaMbsetactBinding)bind(component, view, R.layout.dia_mbsetact);
  }
}
