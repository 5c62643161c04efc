/*
 * Typed handle to the views of activity_tdt_kxz_map: an ImageView, a WebView and the binding of
 * the included toolbar. The inflate overloads build the layout and its binding together. bind
 * wraps a tree already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.pelsazo.hyquick.R;

public abstract class ActivityTdtKxzMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewMy;

  @NonNull
  public final WebView mapView;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * The subclass passes the views in field order; the three arguments differ in type, so a swapped
   * argument fails to compile.
   */
  protected ActivityTdtKxzMapBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewMy, WebView mapView, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewMy = imageViewMy;
    this.mapView = mapView;
    this.viewToolbar = viewToolbar;
    // Registering the included toolbar as a child makes its pending bindings run together with
    // this binding's.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityTdtKxzMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTdtKxzMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTdtKxzMapBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_tdt_kxz_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTdtKxzMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTdtKxzMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a detached tree, to which no container's layout params apply.
    return (ActivityTdtKxzMapBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_tdt_kxz_map, null, false, bindingComponent);
  }

  public static ActivityTdtKxzMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTdtKxzMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_tdt_kxz_map, because that layout id selects the
    // binding class.
    return (ActivityTdtKxzMapBinding)bind(bindingComponent, view, R.layout.activity_tdt_kxz_map);
  }
}
