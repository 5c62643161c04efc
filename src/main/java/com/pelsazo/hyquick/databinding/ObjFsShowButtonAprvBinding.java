/*
 * Wraps layout obj_fs_show_button_aprv, whose only bound view is a Button held in field cn.
 * Instances come from inflating the layout or from binding a view already inflated from it.
 * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent(), so a default
 * set on DataBindingUtil affects them too.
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
import android.widget.Button;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowButtonAprvBinding extends ViewDataBinding {
  @NonNull
  public final Button cn;

  protected ObjFsShowButtonAprvBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button cn) {
    // The base class keeps the root and the observed-field count; the Button reference is then
    // stored and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
  }

  @NonNull
  public static ObjFsShowButtonAprvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowButtonAprvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated views are added to root; when false, root only
    // supplies layout parameters for the inflated root view.
    return ((ObjFsShowButtonAprvBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_button_aprv, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowButtonAprvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowButtonAprvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ObjFsShowButtonAprvBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_button_aprv, null, false, bindingComponent));
  }

  public static ObjFsShowButtonAprvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowButtonAprvBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for this view by the layout ID and casts it, so the view should come
    // from obj_fs_show_button_aprv.
    return (ObjFsShowButtonAprvBinding)bind(bindingComponent, view, R.layout.obj_fs_show_button_aprv);
  }
}
