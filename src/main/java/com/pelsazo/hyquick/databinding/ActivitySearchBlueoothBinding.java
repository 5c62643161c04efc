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

import com.pelsazo.hyquick.R;

public abstract class ActivitySearchBlueoothBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivitySearchBlueoothBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivitySearchBlueoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchBlueoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchBlueoothBinding>inflate(inflater, R.layout.activity_search_blueooth, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySearchBlueoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchBlueoothBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchBlueoothBinding>inflate(inflater, R.layout.activity_search_blueooth, null, false, component);
  }
  public static ActivitySearchBlueoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySearchBlueoothBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySearchBlueoothBinding)bind(component, view, R.layout.activity_search_blueooth);
  }
}
