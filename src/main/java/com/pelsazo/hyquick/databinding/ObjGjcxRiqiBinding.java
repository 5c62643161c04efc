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

public abstract class ObjGjcxRiqiBinding extends ViewDataBinding {
  @NonNull
  public final TextView enddate;
  @NonNull
  public final TextView startdate;
  protected ObjGjcxRiqiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView enddate, TextView startdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enddate = enddate;
    this.startdate = startdate;
  }
  @NonNull
  public static ObjGjcxRiqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxRiqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxRiqiBinding>inflate(inflater, R.layout.obj_gjcx_riqi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxRiqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxRiqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxRiqiBinding>inflate(inflater, R.layout.obj_gjcx_riqi, null, false, component);
  }
  public static ObjGjcxRiqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxRiqiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxRiqiBinding)bind(component, view, R.layout.obj_gjcx_riqi);
  }
}
