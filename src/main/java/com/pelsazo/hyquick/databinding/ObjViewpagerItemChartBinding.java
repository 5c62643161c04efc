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

import com.pelsazo.ds.tbs.MyWebView;
import com.pelsazo.hyquick.R;

public abstract class ObjViewpagerItemChartBinding extends ViewDataBinding {
  @NonNull
  public final View broccoli;
  @NonNull
  public final View nodata;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView value;
  @NonNull
  public final MyWebView webview;
  protected ObjViewpagerItemChartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View broccoli, View nodata, TextView title, TextView value, MyWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broccoli = broccoli;
    this.nodata = nodata;
    this.title = title;
    this.value = value;
    this.webview = webview;
  }
  @NonNull
  public static ObjViewpagerItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjViewpagerItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjViewpagerItemChartBinding>inflate(inflater, R.layout.obj_viewpager_item_chart, root, attachToRoot, component);
  }
  @NonNull
  public static ObjViewpagerItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjViewpagerItemChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjViewpagerItemChartBinding>inflate(inflater, R.layout.obj_viewpager_item_chart, null, false, component);
  }
  public static ObjViewpagerItemChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjViewpagerItemChartBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjViewpagerItemChartBinding)bind(component, view, R.layout.obj_viewpager_item_chart);
  }
}
