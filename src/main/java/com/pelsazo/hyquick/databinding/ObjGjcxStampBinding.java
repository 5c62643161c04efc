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

public abstract class ObjGjcxStampBinding extends ViewDataBinding {
  @NonNull
  public final TextView enddate;
  @NonNull
  public final TextView startdate;
  protected ObjGjcxStampBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView enddate, TextView startdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enddate = enddate;
    this.startdate = startdate;
  }
  @NonNull
  public static ObjGjcxStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxStampBinding>inflate(inflater, R.layout.obj_gjcx_stamp, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxStampBinding>inflate(inflater, R.layout.obj_gjcx_stamp, null, false, component);
  }
  public static ObjGjcxStampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxStampBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxStampBinding)bind(component, view, R.layout.obj_gjcx_stamp);
  }
}
