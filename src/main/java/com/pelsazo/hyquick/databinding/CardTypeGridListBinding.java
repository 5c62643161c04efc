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

public abstract class CardTypeGridListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;
  protected CardTypeGridListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
  @NonNull
  public static CardTypeGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CardTypeGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CardTypeGridListBinding>inflate(inflater, R.layout.card_type_grid_list, root, attachToRoot, component);
  }
  @NonNull
  public static CardTypeGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CardTypeGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CardTypeGridListBinding>inflate(inflater, R.layout.card_type_grid_list, null, false, component);
  }
  public static CardTypeGridListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static CardTypeGridListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CardTypeGridListBinding)bind(component, view, R.layout.card_type_grid_list);
  }
}
