package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsazo.hyquick.R;

public abstract class ActivityYunMaiImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgJietu;
  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityYunMaiImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgJietu, RecyclerView recyclerview, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgJietu = imgJietu;
    this.recyclerview = recyclerview;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityYunMaiImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityYunMaiImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityYunMaiImgBinding>inflate(inflater, R.layout.activity_yun_mai_img, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityYunMaiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityYunMaiImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityYunMaiImgBinding>inflate(inflater, R.layout.activity_yun_mai_img, null, false, component);
  }
  public static ActivityYunMaiImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityYunMaiImgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityYunMaiImgBinding)bind(component, view, R.layout.activity_yun_mai_img);
  }
}
