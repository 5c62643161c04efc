/*
 * Holds the two TextViews of the obj_fs_show_shuzishuru layout as final fields filled by the
 * constructor. Every inflate and bind overload resolves to a DataBindingUtil or ViewDataBinding
 * call with R.layout.obj_fs_show_shuzishuru. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsShowShuzishuruBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView shuzishuru;

  /**
   * The local field count is handed unchanged to ViewDataBinding, which uses it to size its set of
   * local field observers.
   */
  protected ObjFsShowShuzishuruBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView shuzishuru) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.shuzishuru = shuzishuru;
  }

  @NonNull
  public static ObjFsShowShuzishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShuzishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root may be null; attachToRoot only takes effect when root is non-null.
    return (ObjFsShowShuzishuruBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shuzishuru, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowShuzishuruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShuzishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as passing a null root and false to the four-argument form, which leaves the view
    // detached.
    return (ObjFsShowShuzishuruBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shuzishuru, null, false, bindingComponent);
  }

  public static ObjFsShowShuzishuruBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowShuzishuruBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // This bind is the static ViewDataBinding method, not this class's overload, because its first
    // argument is the component.
    return (ObjFsShowShuzishuruBinding)bind(bindingComponent, view, R.layout.obj_fs_show_shuzishuru);
  }
}
