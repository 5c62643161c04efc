/*
 * Binds layout R.layout.obj_fs_edit_kehuduoxuan to a class holding its TextViews cn and
 * kehuduoxuan and the plain View jiantou. Control enters through the static inflate or bind
 * factories. The short forms add DataBindingUtil.getDefaultComponent() and forward to the long
 * forms. The long forms pass the fixed layout id to DataBindingUtil.inflate or to the inherited
 * bind. The constructor only stores the views, so the returned object is a set of final references
 * into one inflated tree.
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

public abstract class ObjFsEditKehuduoxuanBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  /**
   * Typed only as View, so callers can use its general View methods but nothing specific to a
   * subclass without a cast.
   */
  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView kehuduoxuan;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and each view parameter is stored
   * exactly once.
   */
  protected ObjFsEditKehuduoxuanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView kehuduoxuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.kehuduoxuan = kehuduoxuan;
  }

  @NonNull
  public static ObjFsEditKehuduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKehuduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The root and attachToRoot arguments are passed through unchanged. A non-null root with false
    // gives the view its parent's layout params without adding it to that parent.
    return DataBindingUtil.<ObjFsEditKehuduoxuanBinding>inflate(inflater, R.layout.obj_fs_edit_kehuduoxuan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditKehuduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKehuduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsEditKehuduoxuanBinding>inflate(inflater, R.layout.obj_fs_edit_kehuduoxuan, null, false, bindingComponent);
  }

  public static ObjFsEditKehuduoxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditKehuduoxuanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view has to come from this same layout, since the layout id chosen here decides which
    // binding the cast receives.
    return (ObjFsEditKehuduoxuanBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_kehuduoxuan);
  }
}
