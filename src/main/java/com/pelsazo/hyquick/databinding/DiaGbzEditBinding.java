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

import com.pelsazo.hyquick.R;

public abstract class DiaGbzEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;
  protected DiaGbzEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText edit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
  }
  @NonNull
  public static DiaGbzEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaGbzEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaGbzEditBinding>inflate(inflater, R.layout.dia_gbz_edit, root, attachToRoot, component);
  }
  @NonNull
  public static DiaGbzEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaGbzEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaGbzEditBinding>inflate(inflater, R.layout.dia_gbz_edit, null, false, component);
  }
  public static DiaGbzEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaGbzEditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaGbzEditBinding)bind(component, view, R.layout.dia_gbz_edit);
  }
}
