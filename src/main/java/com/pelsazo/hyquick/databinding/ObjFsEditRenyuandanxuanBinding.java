/*
 * Holds the cn, jiantou and renyuandanxuan views of the obj_fs_edit_renyuandanxuan layout, which
 * are two TextViews and a plain View. Of the six static methods, the inflate ones reach
 * DataBindingUtil.inflate, which builds the view tree from the layout. The bind ones reach
 * ViewDataBinding.bind, which works on a tree that already exists. Each casts the result to this
 * type, and a missing DataBindingComponent is replaced by DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsEditRenyuandanxuanBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  /**
   * Typed only as View, so a caller that needs a subclass method must cast it.
   */
  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView renyuandanxuan;

  /**
   * Each view reference is stored once in a final field, after the superclass constructor receives
   * the component, the root and the local field count.
   */
  protected ObjFsEditRenyuandanxuanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView renyuandanxuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.renyuandanxuan = renyuandanxuan;
  }

  @NonNull
  public static ObjFsEditRenyuandanxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRenyuandanxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ObjFsEditRenyuandanxuanBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_renyuandanxuan, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditRenyuandanxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRenyuandanxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A detached inflation: root is null and attachToRoot is false.
    return (ObjFsEditRenyuandanxuanBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_renyuandanxuan, null, false, component);
  }

  public static ObjFsEditRenyuandanxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditRenyuandanxuanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditRenyuandanxuanBinding)bind(component, view, R.layout.obj_fs_edit_renyuandanxuan);
  }
}
