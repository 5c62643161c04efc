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

public abstract class DiaMessageImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;
  @NonNull
  public final TextView queren;
  @NonNull
  public final TextView quxiao;
  @NonNull
  public final TextView title;
  protected DiaMessageImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView message, TextView queren, TextView quxiao, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.queren = queren;
    this.quxiao = quxiao;
    this.title = title;
  }
  @NonNull
  public static DiaMessageImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaMessageImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaMessageImgBinding>inflate(inflater, R.layout.dia_message_img, root, attachToRoot, component);
  }
  @NonNull
  public static DiaMessageImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaMessageImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaMessageImgBinding>inflate(inflater, R.layout.dia_message_img, null, false, component);
  }
  public static DiaMessageImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaMessageImgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaMessageImgBinding)bind(component, view, R.layout.dia_message_img);
  }
}
