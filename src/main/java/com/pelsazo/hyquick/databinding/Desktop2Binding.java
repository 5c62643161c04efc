package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import me.relex.circleindicator.CircleIndicator;

public abstract class Desktop2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anl;
  @NonNull
  public final FrameLayout frameChart;
  @NonNull
  public final FrameLayout frameGrid;
  @NonNull
  public final FrameLayout frameNumber;
  @NonNull
  public final CircleIndicator indicatorChart;
  @NonNull
  public final CircleIndicator indicatorGrid;
  @NonNull
  public final CircleIndicator indicatorNumber;
  @NonNull
  public final TextView tongyonggzt;
  @NonNull
  public final ViewPager viewpagerChart;
  @NonNull
  public final ViewPager viewpagerGrid;
  @NonNull
  public final ViewPager viewpagerNumber;
  protected Desktop2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout anl, FrameLayout frameChart, FrameLayout frameGrid, FrameLayout frameNumber, CircleIndicator indicatorChart, CircleIndicator indicatorGrid, CircleIndicator indicatorNumber, TextView tongyonggzt, ViewPager viewpagerChart, ViewPager viewpagerGrid, ViewPager viewpagerNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anl = anl;
    this.frameChart = frameChart;
    this.frameGrid = frameGrid;
    this.frameNumber = frameNumber;
    this.indicatorChart = indicatorChart;
    this.indicatorGrid = indicatorGrid;
    this.indicatorNumber = indicatorNumber;
    this.tongyonggzt = tongyonggzt;
    this.viewpagerChart = viewpagerChart;
    this.viewpagerGrid = viewpagerGrid;
    this.viewpagerNumber = viewpagerNumber;
  }
  @NonNull
  public static Desktop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Desktop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<Desktop2Binding>inflate(inflater, R.layout.desktop2, root, attachToRoot, component);
  }
  @NonNull
  public static Desktop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static Desktop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<Desktop2Binding>inflate(inflater, R.layout.desktop2, null, false, component);
  }
  public static Desktop2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static Desktop2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (Desktop2Binding)bind(component, view, R.layout.desktop2);
  }
}
