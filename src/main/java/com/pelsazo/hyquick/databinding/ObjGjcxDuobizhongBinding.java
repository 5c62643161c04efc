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

public abstract class ObjGjcxDuobizhongBinding extends ViewDataBinding {
  @NonNull
  public final TextView duobizhong;
  protected ObjGjcxDuobizhongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView duobizhong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duobizhong = duobizhong;
  }
  @NonNull
  public static ObjGjcxDuobizhongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxDuobizhongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxDuobizhongBinding>inflate(inflater, R.layout.obj_gjcx_duobizhong, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxDuobizhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxDuobizhongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxDuobizhongBinding>inflate(inflater, R.layout.obj_gjcx_duobizhong, null, false, component);
  }
  public static ObjGjcxDuobizhongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxDuobizhongBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxDuobizhongBinding)bind(component, view, R.layout.obj_gjcx_duobizhong);
  }
}
