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

public abstract class CustomerviewJiaquanbuBinding extends ViewDataBinding {
  @NonNull
  public final View bjd;
  @NonNull
  public final View dd;
  @NonNull
  public final View hk;
  @NonNull
  public final View hkjh;
  @NonNull
  public final View ht;
  @NonNull
  public final TextView jzbd;
  @NonNull
  public final View lxr;
  @NonNull
  public final View sfa;
  @NonNull
  public final TextView xbsw;
  @NonNull
  public final View xm;
  @NonNull
  public final View xsjh;
  @NonNull
  public final TextView yhld;
  @NonNull
  public final TextView ywtz;
  protected CustomerviewJiaquanbuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View bjd, View dd, View hk, View hkjh, View ht, TextView jzbd, View lxr, View sfa, TextView xbsw, View xm, View xsjh, TextView yhld, TextView ywtz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bjd = bjd;
    this.dd = dd;
    this.hk = hk;
    this.hkjh = hkjh;
    this.ht = ht;
    this.jzbd = jzbd;
    this.lxr = lxr;
    this.sfa = sfa;
    this.xbsw = xbsw;
    this.xm = xm;
    this.xsjh = xsjh;
    this.yhld = yhld;
    this.ywtz = ywtz;
  }
  @NonNull
  public static CustomerviewJiaquanbuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CustomerviewJiaquanbuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomerviewJiaquanbuBinding>inflate(inflater, R.layout.customerview_jiaquanbu, root, attachToRoot, component);
  }
  @NonNull
  public static CustomerviewJiaquanbuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CustomerviewJiaquanbuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomerviewJiaquanbuBinding>inflate(inflater, R.layout.customerview_jiaquanbu, null, false, component);
  }
  public static CustomerviewJiaquanbuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CustomerviewJiaquanbuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CustomerviewJiaquanbuBinding)bind(component, view, R.layout.customerview_jiaquanbu);
  }
}
