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

public abstract class DiaEditgbzBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;
  @NonNull
  public final EditText edit1;
  @NonNull
  public final EditText edit2;
  @NonNull
  public final TextView ok;
  @NonNull
  public final TextView qx;
  protected DiaEditgbzBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText edit, EditText edit1, EditText edit2, TextView ok, TextView qx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.ok = ok;
    this.qx = qx;
  }
  @NonNull
  public static DiaEditgbzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaEditgbzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaEditgbzBinding>inflate(inflater, R.layout.dia_editgbz, root, attachToRoot, component);
  }
  @NonNull
  public static DiaEditgbzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaEditgbzBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaEditgbzBinding>inflate(inflater, R.layout.dia_editgbz, null, false, component);
  }
  public static DiaEditgbzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaEditgbzBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaEditgbzBinding)bind(component, view, R.layout.dia_editgbz);
  }
}
