/*
 * Exposes the two TextViews of layout obj_fs_show_country, cn and url, as final fields set once at
 * construction. Instances are made by inflating the layout or by binding an already inflated view
 * of it. Every overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() instead.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView url;

  protected ObjFsShowCountryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView url) {
    // The base class records the root and the count of observed local fields before the two views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.url = url;
  }

  @NonNull
  public static ObjFsShowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated views
    // are also added to it.
    return ((ObjFsShowCountryBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_country, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ObjFsShowCountryBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_country, null, false, bindingComponent));
  }

  public static ObjFsShowCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowCountryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view should come from obj_fs_show_country, because the binding is found by that layout
    // ID and then cast.
    return (ObjFsShowCountryBinding)bind(bindingComponent, view, R.layout.obj_fs_show_country);
  }
}
