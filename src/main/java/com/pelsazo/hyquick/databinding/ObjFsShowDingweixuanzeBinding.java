/*
 * Wraps layout obj_fs_show_dingweixuanze, whose only bound view is the TextView held in field
 * text. The inflate overloads create the layout and the bind overloads attach to a view already
 * inflated. Overloads lacking a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsShowDingweixuanzeBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ObjFsShowDingweixuanzeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    // The base class takes the root and the number of observed local fields before the TextView
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ObjFsShowDingweixuanzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowDingweixuanzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root supplies only layout parameters and the inflated root stays
    // detached.
    return ((ObjFsShowDingweixuanzeBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_dingweixuanze, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowDingweixuanzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowDingweixuanzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent, so the returned root is detached and its layout_ attributes are not
    // applied against a parent.
    return ((ObjFsShowDingweixuanzeBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_dingweixuanze, null, false, bindingComponent));
  }

  public static ObjFsShowDingweixuanzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowDingweixuanzeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding is found by this layout ID and cast, so the view should come from
    // obj_fs_show_dingweixuanze.
    return (ObjFsShowDingweixuanzeBinding)bind(bindingComponent, view, R.layout.obj_fs_show_dingweixuanze);
  }
}
