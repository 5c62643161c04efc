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
import com.pelsazo.zzbplus.view.ViewListPager;

public abstract class ActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewPercent;
  @NonNull
  public final ViewListPager viewPage1;
  protected ActivityImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView textViewPercent, ViewListPager viewPage1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewPercent = textViewPercent;
    this.viewPage1 = viewPage1;
  }
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityImageBinding>inflate(inflater, R.layout.activity_image, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityImageBinding>inflate(inflater, R.layout.activity_image, null, false, component);
  }
  public static ActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityImageBinding)bind(component, view, R.layout.activity_image);
  }
}
