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
import android.widget.Button;

import com.pelsazo.hyquick.R;

public abstract class ActivityRepositoryShareBinding extends ViewDataBinding {
  @NonNull
  public final Button add;
  @NonNull
  public final RecyclerView recyclerview;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityRepositoryShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button add, RecyclerView recyclerview, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.recyclerview = recyclerview;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityRepositoryShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRepositoryShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRepositoryShareBinding>inflate(inflater, R.layout.activity_repository_share, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityRepositoryShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRepositoryShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRepositoryShareBinding>inflate(inflater, R.layout.activity_repository_share, null, false, component);
  }
  public static ActivityRepositoryShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRepositoryShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityRepositoryShareBinding)bind(component, view, R.layout.activity_repository_share);
  }
}
