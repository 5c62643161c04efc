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
import android.widget.Spinner;

import com.pelsazo.hyquick.R;

public abstract class ObjGjcxBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText base;
  @NonNull
  public final Spinner spinner;
  protected ObjGjcxBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText base, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.base = base;
    this.spinner = spinner;
  }
  @NonNull
  public static ObjGjcxBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxBaseBinding>inflate(inflater, R.layout.obj_gjcx_base, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxBaseBinding>inflate(inflater, R.layout.obj_gjcx_base, null, false, component);
  }
  public static ObjGjcxBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxBaseBinding)bind(component, view, R.layout.obj_gjcx_base);
  }
}
