package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ObjViewpagerItemLinearlayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearlayout;
  protected ObjViewpagerItemLinearlayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout linearlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearlayout = linearlayout;
  }
  @NonNull
  public static ObjViewpagerItemLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjViewpagerItemLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjViewpagerItemLinearlayoutBinding>inflate(inflater, R.layout.obj_viewpager_item_linearlayout, root, attachToRoot, component);
  }
  @NonNull
  public static ObjViewpagerItemLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjViewpagerItemLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjViewpagerItemLinearlayoutBinding>inflate(inflater, R.layout.obj_viewpager_item_linearlayout, null, false, component);
  }
  public static ObjViewpagerItemLinearlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjViewpagerItemLinearlayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjViewpagerItemLinearlayoutBinding)bind(component, view, R.layout.obj_viewpager_item_linearlayout);
  }
}
