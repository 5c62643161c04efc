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

public abstract class ObjGjcxSingleselectBinding extends ViewDataBinding {
  @NonNull
  public final TextView singleselect;
  protected ObjGjcxSingleselectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView singleselect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleselect = singleselect;
  }
  @NonNull
  public static ObjGjcxSingleselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxSingleselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxSingleselectBinding>inflate(inflater, R.layout.obj_gjcx_singleselect, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxSingleselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxSingleselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxSingleselectBinding>inflate(inflater, R.layout.obj_gjcx_singleselect, null, false, component);
  }
  public static ObjGjcxSingleselectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxSingleselectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxSingleselectBinding)bind(component, view, R.layout.obj_gjcx_singleselect);
  }
}
