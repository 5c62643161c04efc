package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class ActivityMatrixlistBinding extends ViewDataBinding {
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityMatrixlistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityMatrixlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMatrixlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMatrixlistBinding>inflate(inflater, R.layout.activity_matrixlist, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMatrixlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMatrixlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMatrixlistBinding>inflate(inflater, R.layout.activity_matrixlist, null, false, component);
  }
  public static ActivityMatrixlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMatrixlistBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMatrixlistBinding)bind(component, view, R.layout.activity_matrixlist);
  }
}
