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

public abstract class DialogFujianziduanBinding extends ViewDataBinding {
  @NonNull
  public final TextView addfile;
  @NonNull
  public final ImageView addimage;
  protected DialogFujianziduanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addfile, ImageView addimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addfile = addfile;
    this.addimage = addimage;
  }
  @NonNull
  public static DialogFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogFujianziduanBinding>inflate(inflater, R.layout.dialog_fujianziduan, root, attachToRoot, component);
  }
  @NonNull
  public static DialogFujianziduanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogFujianziduanBinding>inflate(inflater, R.layout.dialog_fujianziduan, null, false, component);
  }
  public static DialogFujianziduanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogFujianziduanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogFujianziduanBinding)bind(component, view, R.layout.dialog_fujianziduan);
  }
}
