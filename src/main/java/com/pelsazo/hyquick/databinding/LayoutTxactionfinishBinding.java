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

public abstract class LayoutTxactionfinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView finish;
  @NonNull
  public final View goutong;
  @NonNull
  public final View jiedan;
  @NonNull
  public final View qiandao;
  @NonNull
  public final View qiantui;
  @NonNull
  public final View transmit;
  @NonNull
  public final View wancheng;
  @NonNull
  public final View yanshou;
  protected LayoutTxactionfinishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView finish, View goutong, View jiedan, View qiandao, View qiantui, View transmit, View wancheng, View yanshou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.goutong = goutong;
    this.jiedan = jiedan;
    this.qiandao = qiandao;
    this.qiantui = qiantui;
    this.transmit = transmit;
    this.wancheng = wancheng;
    this.yanshou = yanshou;
  }
  @NonNull
  public static LayoutTxactionfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutTxactionfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutTxactionfinishBinding>inflate(inflater, R.layout.layout_txactionfinish, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutTxactionfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutTxactionfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutTxactionfinishBinding>inflate(inflater, R.layout.layout_txactionfinish, null, false, component);
  }
  public static LayoutTxactionfinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutTxactionfinishBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutTxactionfinishBinding)bind(component, view, R.layout.layout_txactionfinish);
  }
}
