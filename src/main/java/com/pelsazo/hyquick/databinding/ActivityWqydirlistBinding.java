package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityWqydirlistBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final SwipeRefreshLayout refresh;
  @NonNull
  public final TextView ss;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityWqydirlistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText edit, RecyclerView list, SwipeRefreshLayout refresh, TextView ss, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.list = list;
    this.refresh = refresh;
    this.ss = ss;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityWqydirlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWqydirlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWqydirlistBinding>inflate(inflater, R.layout.activity_wqydirlist, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityWqydirlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWqydirlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWqydirlistBinding>inflate(inflater, R.layout.activity_wqydirlist, null, false, component);
  }
  public static ActivityWqydirlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityWqydirlistBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityWqydirlistBinding)bind(component, view, R.layout.activity_wqydirlist);
  }
}
