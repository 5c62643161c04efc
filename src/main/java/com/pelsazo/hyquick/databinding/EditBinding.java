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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class EditBinding extends ViewDataBinding {
  @NonNull
  public final View extend;
  @NonNull
  public final TextView extendIcon;
  @NonNull
  public final TextView extendTv;
  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected EditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View extend, TextView extendIcon, TextView extendTv, RecyclerView recyclerview, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extend = extend;
    this.extendIcon = extendIcon;
    this.extendTv = extendTv;
    this.recyclerview = recyclerview;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<EditBinding>inflate(inflater, R.layout.edit, root, attachToRoot, component);
  }
  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<EditBinding>inflate(inflater, R.layout.edit, null, false, component);
  }
  public static EditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static EditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (EditBinding)bind(component, view, R.layout.edit);
  }
}
