/*
 * Maps the obj_fs_edit_renyuanduoxuan layout onto three final fields, cn, jiantou and
 * renyuanduoxuan, so their views are reached without lookups. The inflate methods build the views
 * through DataBindingUtil.inflate, and the bind methods wrap existing ones through
 * ViewDataBinding.bind. Both cast the returned ViewDataBinding to this class. Where the caller
 * passes no DataBindingComponent, DataBindingUtil.getDefaultComponent() fills it in before the
 * call is forwarded.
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

public abstract class ObjFsEditRenyuanduoxuanBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView renyuanduoxuan;

  /**
   * Subclasses pass the three views in field order. After super stores the component, the root and
   * the local field count, the fields are set and stay fixed.
   */
  protected ObjFsEditRenyuanduoxuanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView renyuanduoxuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.renyuanduoxuan = renyuanduoxuan;
  }

  @NonNull
  public static ObjFsEditRenyuanduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes the four-argument form with the
    // default component. The view is inflated using parent for its layout parameters but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRenyuanduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ObjFsEditRenyuanduoxuanBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_renyuanduoxuan, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditRenyuanduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRenyuanduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditRenyuanduoxuanBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_renyuanduoxuan, null, false, component);
  }

  public static ObjFsEditRenyuanduoxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditRenyuanduoxuanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditRenyuanduoxuanBinding)bind(component, view, R.layout.obj_fs_edit_renyuanduoxuan);
  }
}
