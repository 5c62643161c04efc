package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class DiaChangePooltypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout add;
  @NonNull
  public final Button btnnlt;
  protected DiaChangePooltypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout add, Button btnnlt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.btnnlt = btnnlt;
  }
  @NonNull
  public static DiaChangePooltypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaChangePooltypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaChangePooltypeBinding>inflate(inflater, R.layout.dia_change_pooltype, root, attachToRoot, component);
  }
  @NonNull
  public static DiaChangePooltypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaChangePooltypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaChangePooltypeBinding>inflate(inflater, R.layout.dia_change_pooltype, null, false, component);
  }
  public static DiaChangePooltypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaChangePooltypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaChangePooltypeBinding)bind(component, view, R.layout.dia_change_pooltype);
  }
}
