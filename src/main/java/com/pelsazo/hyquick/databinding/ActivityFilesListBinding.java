package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityFilesListBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;
  @NonNull
  public final TextView mulu;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  @NonNull
  public final TextView xuanze;
  protected ActivityFilesListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListView list, TextView mulu, ListToolbarViewBinding viewToolbar, TextView xuanze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.mulu = mulu;
    this.viewToolbar = viewToolbar;
    this.xuanze = xuanze;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityFilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFilesListBinding>inflate(inflater, R.layout.activity_files_list, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityFilesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFilesListBinding>inflate(inflater, R.layout.activity_files_list, null, false, component);
  }
  public static ActivityFilesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFilesListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityFilesListBinding)bind(component, view, R.layout.activity_files_list);
  }
}
