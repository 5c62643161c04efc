package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityYangyuZhixingBinding extends ViewDataBinding {
  @NonNull
  public final Button buzouliebiao;
  @NonNull
  public final Button email;
  @NonNull
  public final TextView iemail;
  @NonNull
  public final ImageView imgemail;
  @NonNull
  public final ImageView imgqq;
  @NonNull
  public final ImageView imgsms;
  @NonNull
  public final ImageView imgwx;
  @NonNull
  public final TextView iqq;
  @NonNull
  public final TextView isms;
  @NonNull
  public final TextView iwx;
  @NonNull
  public final Button qq;
  @NonNull
  public final Button sms;
  @NonNull
  public final TextView temail;
  @NonNull
  public final TextView tqq;
  @NonNull
  public final TextView tsms;
  @NonNull
  public final TextView twx;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  @NonNull
  public final Button weixin;
  protected ActivityYangyuZhixingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button buzouliebiao, Button email, TextView iemail, ImageView imgemail, ImageView imgqq, ImageView imgsms, ImageView imgwx, TextView iqq, TextView isms, TextView iwx, Button qq, Button sms, TextView temail, TextView tqq, TextView tsms, TextView twx, ListToolbarViewBinding viewToolbar, Button weixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buzouliebiao = buzouliebiao;
    this.email = email;
    this.iemail = iemail;
    this.imgemail = imgemail;
    this.imgqq = imgqq;
    this.imgsms = imgsms;
    this.imgwx = imgwx;
    this.iqq = iqq;
    this.isms = isms;
    this.iwx = iwx;
    this.qq = qq;
    this.sms = sms;
    this.temail = temail;
    this.tqq = tqq;
    this.tsms = tsms;
    this.twx = twx;
    this.viewToolbar = viewToolbar;
    this.weixin = weixin;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityYangyuZhixingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityYangyuZhixingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityYangyuZhixingBinding>inflate(inflater, R.layout.activity_yangyu_zhixing, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityYangyuZhixingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityYangyuZhixingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityYangyuZhixingBinding>inflate(inflater, R.layout.activity_yangyu_zhixing, null, false, component);
  }
  public static ActivityYangyuZhixingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityYangyuZhixingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityYangyuZhixingBinding)bind(component, view, R.layout.activity_yangyu_zhixing);
  }
}
