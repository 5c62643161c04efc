/*
 * Wraps R.layout.mainactivity and exposes its drawer layout and navigation view as final fields.
 * Callers get an instance from an inflate overload for a new hierarchy or from bind for one
 * already inflated, then reach the views through drawerLayout and navView.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class MainactivityBinding extends ViewDataBinding {

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Reachable only from a subclass; both view references are stored once and never reassigned, so
   * they stay tied to the hierarchy under root.
   */
  protected MainactivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , DrawerLayout drawerLayout, NavigationView navView) {
    super(bindingComponent, root, localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @NonNull
  public static MainactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast to MainactivityBinding holds only when the layout's binding is this class, so
    // another layout id here would fail at run time with a ClassCastException.
    return (MainactivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mainactivity, root, attachToRoot, component);
  }

  @NonNull
  public static MainactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MainactivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mainactivity, null, false, component);
  }

  /**
   * The view should be the root of a hierarchy inflated from R.layout.mainactivity; the default
   * component is read at call time, so it reflects whatever DataBindingUtil holds then.
   */
  public static MainactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainactivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MainactivityBinding)bind(component, view, R.layout.mainactivity);
  }
}
