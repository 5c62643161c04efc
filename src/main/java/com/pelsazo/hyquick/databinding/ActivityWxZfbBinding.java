package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityWxZfbBinding extends ViewDataBinding {
  @NonNull
  public final TextView baocun;
  @NonNull
  public final TextView fangqi;
  @NonNull
  public final ImageView imgwx;
  @NonNull
  public final ImageView imgzfb;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  @NonNull
  public final TextView wxdq;
  @NonNull
  public final TextView zfbnc;
  protected ActivityWxZfbBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView baocun, TextView fangqi, ImageView imgwx, ImageView imgzfb, ListToolbarViewBinding viewToolbar, TextView wxdq, TextView zfbnc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baocun = baocun;
    this.fangqi = fangqi;
    this.imgwx = imgwx;
    this.imgzfb = imgzfb;
    this.viewToolbar = viewToolbar;
    this.wxdq = wxdq;
    this.zfbnc = zfbnc;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityWxZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWxZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWxZfbBinding>inflate(inflater, R.layout.activity_wx_zfb, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityWxZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWxZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWxZfbBinding>inflate(inflater, R.layout.activity_wx_zfb, null, false, component);
  }
  public static ActivityWxZfbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityWxZfbBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityWxZfbBinding)bind(component, view, R.layout.activity_wx_zfb);
  }
}
