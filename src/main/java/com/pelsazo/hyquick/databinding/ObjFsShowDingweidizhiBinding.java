/*
 * Gives typed access to layout obj_fs_show_dingweidizhi: TextViews cn and dingweidizhi and a
 * LinearLayout named linear, all final. Four inflate overloads create the layout via
 * DataBindingUtil.inflate, and two bind overloads wrap a view already built from it. Those without
 * a DataBindingComponent fall back to DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowDingweidizhiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView dingweidizhi;

  @NonNull
  public final LinearLayout linear;

  protected ObjFsShowDingweidizhiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView dingweidizhi, LinearLayout linear) {
    // The base class records the root and the count of observed local fields; the three references
    // are assigned afterwards and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.dingweidizhi = dingweidizhi;
    this.linear = linear;
  }

  @NonNull
  public static ObjFsShowDingweidizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so only the four-argument overload passes the layout ID
    // for a parented inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowDingweidizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ObjFsShowDingweidizhiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_dingweidizhi, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowDingweidizhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowDingweidizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not resolved
    // against one.
    return ((ObjFsShowDingweidizhiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_dingweidizhi, null, false, bindingComponent));
  }

  public static ObjFsShowDingweidizhiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowDingweidizhiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast after lookup by layout ID, so the view should come from this layout.
    return (ObjFsShowDingweidizhiBinding)bind(bindingComponent, view, R.layout.obj_fs_show_dingweidizhi);
  }
}
