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

public abstract class ObjViewpagerItemGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;
  @NonNull
  public final View broccoli;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final View nodata;
  @NonNull
  public final TextView title;
  protected ObjViewpagerItemGridBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView all, View broccoli, RecyclerView listView, View nodata, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.broccoli = broccoli;
    this.listView = listView;
    this.nodata = nodata;
    this.title = title;
  }
  @NonNull
  public static ObjViewpagerItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjViewpagerItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjViewpagerItemGridBinding>inflate(inflater, R.layout.obj_viewpager_item_grid, root, attachToRoot, component);
  }
  @NonNull
  public static ObjViewpagerItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjViewpagerItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjViewpagerItemGridBinding>inflate(inflater, R.layout.obj_viewpager_item_grid, null, false, component);
  }
  public static ObjViewpagerItemGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjViewpagerItemGridBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjViewpagerItemGridBinding)bind(component, view, R.layout.obj_viewpager_item_grid);
  }
}
