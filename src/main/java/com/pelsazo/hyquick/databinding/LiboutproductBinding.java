package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class LiboutproductBinding extends ViewDataBinding {
  @NonNull
  public final TextView lnum;
  @NonNull
  public final TextView name;
  @NonNull
  public final EditText num;
  protected LiboutproductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView lnum, TextView name, EditText num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnum = lnum;
    this.name = name;
    this.num = num;
  }
  @NonNull
  public static LiboutproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiboutproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LiboutproductBinding>inflate(inflater, R.layout.liboutproduct, root, attachToRoot, component);
  }
  @NonNull
  public static LiboutproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LiboutproductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LiboutproductBinding>inflate(inflater, R.layout.liboutproduct, null, false, component);
  }
  public static LiboutproductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LiboutproductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LiboutproductBinding)bind(component, view, R.layout.liboutproduct);
  }
}
