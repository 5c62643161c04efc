package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityWxcmdBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;
  @NonNull
  public final TextView godata;
  @NonNull
  public final TextView info;
  @NonNull
  public final LinearLayout main;
  @NonNull
  public final TextView title;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityWxcmdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView error, TextView godata, TextView info, LinearLayout main, TextView title, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.godata = godata;
    this.info = info;
    this.main = main;
    this.title = title;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityWxcmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWxcmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWxcmdBinding>inflate(inflater, R.layout.activity_wxcmd, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityWxcmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWxcmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWxcmdBinding>inflate(inflater, R.layout.activity_wxcmd, null, false, component);
  }
  public static ActivityWxcmdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityWxcmdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityWxcmdBinding)bind(component, view, R.layout.activity_wxcmd);
  }
}
