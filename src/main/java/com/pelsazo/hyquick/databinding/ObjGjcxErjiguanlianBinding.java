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

public abstract class ObjGjcxErjiguanlianBinding extends ViewDataBinding {
  @NonNull
  public final TextView erjiguanlian;
  protected ObjGjcxErjiguanlianBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView erjiguanlian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.erjiguanlian = erjiguanlian;
  }
  @NonNull
  public static ObjGjcxErjiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxErjiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxErjiguanlianBinding>inflate(inflater, R.layout.obj_gjcx_erjiguanlian, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxErjiguanlianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxErjiguanlianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxErjiguanlianBinding>inflate(inflater, R.layout.obj_gjcx_erjiguanlian, null, false, component);
  }
  public static ObjGjcxErjiguanlianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxErjiguanlianBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxErjiguanlianBinding)bind(component, view, R.layout.obj_gjcx_erjiguanlian);
  }
}
