/*
 * Typed holder for the bfb, bi, cn and shuzishuru views of the obj_fs_edit_shuzishuru layout, with
 * shuzishuru as an editable EditText. Instances are made by inflating that layout through
 * DataBindingUtil or by binding a view already inflated from it.
 * DataBindingUtil.getDefaultComponent() is used whenever a caller passes no DataBindingComponent.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditShuzishuruBinding extends ViewDataBinding {
  @NonNull
  public final TextView bfb;

  @NonNull
  public final View bi;

  @NonNull
  public final TextView cn;

  @NonNull
  public final EditText shuzishuru;

  /**
   * The four views are stored once in final fields; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ObjFsEditShuzishuruBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView bfb, View bi, TextView cn, EditText shuzishuru) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bfb = bfb;
    this.bi = bi;
    this.cn = cn;
    this.shuzishuru = shuzishuru;
  }

  @NonNull
  public static ObjFsEditShuzishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShuzishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the inflated view is added to root. A layout that maps to another
    // binding class makes the cast throw ClassCastException.
    return (ObjFsEditShuzishuruBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shuzishuru, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditShuzishuruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShuzishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so no layout parameters come from a container and nothing is
    // attached.
    return (ObjFsEditShuzishuruBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shuzishuru, null, false, component);
  }

  public static ObjFsEditShuzishuruBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditShuzishuruBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Builds the binding on top of an existing view instead of inflating a new one.
    return (ObjFsEditShuzishuruBinding)bind(component, view, R.layout.obj_fs_edit_shuzishuru);
  }
}
