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

public abstract class ActivityErweimaBinding extends ViewDataBinding {
  @NonNull
  public final View erweima;
  @NonNull
  public final ImageView img;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView title;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityErweimaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View erweima, ImageView img, TextView name, TextView title, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.erweima = erweima;
    this.img = img;
    this.name = name;
    this.title = title;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityErweimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityErweimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityErweimaBinding>inflate(inflater, R.layout.activity_erweima, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityErweimaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityErweimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityErweimaBinding>inflate(inflater, R.layout.activity_erweima, null, false, component);
  }
  public static ActivityErweimaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityErweimaBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityErweimaBinding)bind(component, view, R.layout.activity_erweima);
  }
}
