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

public abstract class ObjXmProductTuihuoBinding extends ViewDataBinding {
  @NonNull
  public final TextView rnum;
  @NonNull
  public final TextView rprice;
  @NonNull
  public final TextView rsum;
  protected ObjXmProductTuihuoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView rnum, TextView rprice, TextView rsum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rnum = rnum;
    this.rprice = rprice;
    this.rsum = rsum;
  }
  @NonNull
  public static ObjXmProductTuihuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjXmProductTuihuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjXmProductTuihuoBinding>inflate(inflater, R.layout.obj_xm_product_tuihuo, root, attachToRoot, component);
  }
  @NonNull
  public static ObjXmProductTuihuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjXmProductTuihuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjXmProductTuihuoBinding>inflate(inflater, R.layout.obj_xm_product_tuihuo, null, false, component);
  }
  public static ObjXmProductTuihuoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjXmProductTuihuoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjXmProductTuihuoBinding)bind(component, view, R.layout.obj_xm_product_tuihuo);
  }
}
