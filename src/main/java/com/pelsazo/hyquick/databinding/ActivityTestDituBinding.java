/*
 * Declares the typed handle for the activity_test_ditu layout: a map view, a spinner with an image
 * beside it, a time TextView and the binding of an included toolbar layout. Subclasses pass views
 * they have already found into the protected constructor. Callers get an instance through the
 * static inflate methods, which inflate R.layout.activity_test_ditu via DataBindingUtil, or
 * through bind, which wraps an existing view. Each overload without a component falls back to
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the calls that carry the
 * layout id.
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.pelsazo.hyquick.R;

public abstract class ActivityTestDituBinding extends ViewDataBinding {
  @NonNull
  public final MapView bdmap;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView spinnerXiala;

  @NonNull
  public final TextView txtTime;

  /**
   * Binding of the included toolbar layout rather than a plain view, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityTestDituBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MapView bdmap, Spinner spinner, ImageView spinnerXiala,
      TextView txtTime, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdmap = bdmap;
    this.spinner = spinner;
    this.spinnerXiala = spinnerXiala;
    this.txtTime = txtTime;
    this.viewToolbar = viewToolbar;
    // Registers this binding as the container of the toolbar binding, so a rebind the toolbar asks
    // for goes through this binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityTestDituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestDituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTestDituBinding>inflate(inflater, R.layout.activity_test_ditu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestDituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // group itself.
    return DataBindingUtil.<ActivityTestDituBinding>inflate(inflater, R.layout.activity_test_ditu, null, false, component);
  }

  public static ActivityTestDituBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTestDituBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id is passed so the base bind can pick the binding for that layout; the cast
    // assumes view is the root of activity_test_ditu.
    return (ActivityTestDituBinding)bind(component, view, R.layout.activity_test_ditu);
  }
}
