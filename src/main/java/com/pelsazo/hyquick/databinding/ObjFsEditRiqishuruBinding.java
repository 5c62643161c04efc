/*
 * Gives typed access to the cn, jiantou and riqishuru views of the obj_fs_edit_riqishuru layout,
 * and creates or attaches bindings for that layout. Every factory ends in DataBindingUtil.inflate
 * or ViewDataBinding.bind with that one layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so all paths share the same binding setup.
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

public abstract class ObjFsEditRiqishuruBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView riqishuru;

  /**
   * The views are passed in and stored once in final fields, so a binding keeps the same view
   * objects for its whole life; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ObjFsEditRiqishuruBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView riqishuru) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.riqishuru = riqishuru;
  }

  @NonNull
  public static ObjFsEditRiqishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRiqishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is added to root. The cast works only if the
    // layout maps to this binding type, and otherwise throws ClassCastException.
    return (ObjFsEditRiqishuruBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_riqishuru, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditRiqishuruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRiqishuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it to
    // a container.
    return (ObjFsEditRiqishuruBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_riqishuru, null, false, component);
  }

  public static ObjFsEditRiqishuruBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditRiqishuruBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (ObjFsEditRiqishuruBinding)bind(component, view, R.layout.obj_fs_edit_riqishuru);
  }
}
