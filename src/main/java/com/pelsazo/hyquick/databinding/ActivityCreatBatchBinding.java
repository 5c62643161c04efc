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

public abstract class ActivityCreatBatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView batchRadioGenjin;
  @NonNull
  public final TextView batchRadioType3;
  @NonNull
  public final TextView batchRadioType4;
  @NonNull
  public final TextView batchRadioWgenjin;
  @NonNull
  public final TextView batchTishi;
  @NonNull
  public final TextView smslog;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityCreatBatchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView batchRadioGenjin, TextView batchRadioType3, TextView batchRadioType4, TextView batchRadioWgenjin, TextView batchTishi, TextView smslog, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchRadioGenjin = batchRadioGenjin;
    this.batchRadioType3 = batchRadioType3;
    this.batchRadioType4 = batchRadioType4;
    this.batchRadioWgenjin = batchRadioWgenjin;
    this.batchTishi = batchTishi;
    this.smslog = smslog;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityCreatBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCreatBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCreatBatchBinding>inflate(inflater, R.layout.activity_creat_batch, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityCreatBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityCreatBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCreatBatchBinding>inflate(inflater, R.layout.activity_creat_batch, null, false, component);
  }
  public static ActivityCreatBatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCreatBatchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityCreatBatchBinding)bind(component, view, R.layout.activity_creat_batch);
  }
}
