/*
 * Holds typed references to the views of layout R.layout.obj_fs_edit_jine, so callers reach the
 * EditText jine and the other two views without looking them up by id. Every inflate overload ends
 * in DataBindingUtil.inflate with that layout id, and both bind overloads attach this binding to a
 * view already inflated from it. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come only from a
 * concrete subclass returned by these factories.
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

public abstract class ObjFsEditJineBinding extends ViewDataBinding {
  @NonNull
  public final View bi;

  @NonNull
  public final TextView cn;

  @NonNull
  public final EditText jine;

  /**
   * Each view is stored once in a final field, so a binding keeps the same view instances for its
   * whole life; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ObjFsEditJineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View bi, TextView cn, EditText jine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.cn = cn;
    this.jine = jine;
  }

  @NonNull
  public static ObjFsEditJineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditJineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing root lets the inflater give the new view layout params from that parent;
    // attachToRoot true also adds the view to root.
    return DataBindingUtil.<ObjFsEditJineBinding>inflate(inflater, R.layout.obj_fs_edit_jine, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditJineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditJineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsEditJineBinding>inflate(inflater, R.layout.obj_fs_edit_jine, null, false, bindingComponent);
  }

  public static ObjFsEditJineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditJineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because the inherited bind returns the base type; the layout id passed
    // here means view must be the root of an obj_fs_edit_jine layout.
    return (ObjFsEditJineBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_jine);
  }
}
