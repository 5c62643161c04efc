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

public abstract class ActivityActionPredictBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;
  @NonNull
  public final TextView ffk;
  @NonNull
  public final TextView mh;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  @NonNull
  public final TextView zfk;
  protected ActivityActionPredictBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView content, TextView ffk, TextView mh, ListToolbarViewBinding viewToolbar, TextView zfk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ffk = ffk;
    this.mh = mh;
    this.viewToolbar = viewToolbar;
    this.zfk = zfk;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityActionPredictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityActionPredictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityActionPredictBinding>inflate(inflater, R.layout.activity_action_predict, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityActionPredictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityActionPredictBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityActionPredictBinding>inflate(inflater, R.layout.activity_action_predict, null, false, component);
  }
  public static ActivityActionPredictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityActionPredictBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityActionPredictBinding)bind(component, view, R.layout.activity_action_predict);
  }
}
