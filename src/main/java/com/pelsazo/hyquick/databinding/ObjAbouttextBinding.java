/*
 * Exposes the thirteen views of the obj_abouttext layout, eleven TextViews and two LinearLayouts,
 * through a ViewDataBinding subclass. Callers create a binding with inflate, which builds a new
 * tree from R.layout.obj_abouttext, or with bind, which wraps a tree that already exists. Every
 * overload that omits a DataBindingComponent fills in DataBindingUtil's default and delegates to
 * the overload that takes one. All fields are final and are assigned only in the constructor.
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

public abstract class ObjAbouttextBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutnewversion;

  @NonNull
  public final TextView build;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qxlb;

  @NonNull
  public final TextView sdkml;

  /**
   * Unlike most fields here, version and yssm are LinearLayouts, so they give container access
   * rather than text access.
   */
  @NonNull
  public final LinearLayout version;

  @NonNull
  public final TextView versiontv;

  @NonNull
  public final TextView xiaoweipuhui;

  @NonNull
  public final TextView xxqd;

  @NonNull
  public final TextView yhxy;

  @NonNull
  public final LinearLayout yssm;

  @NonNull
  public final TextView yszc;

  @NonNull
  public final TextView zhuxiao;

  /**
   * The parameters follow alphabetical order by view name, and eleven of them share the type
   * TextView. A subclass that passes two of those out of order still compiles but binds the wrong
   * view to each field, so the order must match exactly.
   */
  protected ObjAbouttextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView aboutnewversion, TextView build, TextView name, TextView qxlb,
      TextView sdkml, LinearLayout version, TextView versiontv, TextView xiaoweipuhui, TextView xxqd,
      TextView yhxy, LinearLayout yssm, TextView yszc, TextView zhuxiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutnewversion = aboutnewversion;
    this.build = build;
    this.name = name;
    this.qxlb = qxlb;
    this.sdkml = sdkml;
    this.version = version;
    this.versiontv = versiontv;
    this.xiaoweipuhui = xiaoweipuhui;
    this.xxqd = xxqd;
    this.yhxy = yhxy;
    this.yssm = yssm;
    this.yszc = yszc;
    this.zhuxiao = zhuxiao;
  }

  @NonNull
  public static ObjAbouttextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root. Passing false leaves it detached,
    // and root then only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAbouttextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only if R.layout.obj_abouttext yields an ObjAbouttextBinding; otherwise it
    // throws ClassCastException.
    return (ObjAbouttextBinding)DataBindingUtil.inflate(inflater, R.layout.obj_abouttext, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjAbouttextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAbouttextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent with false means the layout is neither attached nor given layout parameters
    // by a container.
    return (ObjAbouttextBinding)DataBindingUtil.inflate(inflater, R.layout.obj_abouttext, null, false, bindingComponent);
  }

  public static ObjAbouttextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjAbouttextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view instead of inflating, so the view should have been inflated from
    // obj_abouttext.
    return (ObjAbouttextBinding)bind(bindingComponent, view, R.layout.obj_abouttext);
  }
}
