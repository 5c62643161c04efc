/*
 * Exposes the views of layout R.layout.obj_fs_show_kehuxuanzhe, three TextViews and one
 * LinearLayout, as public final fields of one binding object. Each inflate overload either
 * inflates a fresh copy of that layout through DataBindingUtil or defers to one that does. Each
 * bind overload wraps a tree built from that layout earlier. An omitted binding component is
 * replaced by DataBindingUtil's default.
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

public abstract class ObjFsShowKehuxuanzheBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final TextView kehuxuanzhe;

  @NonNull
  public final LinearLayout linear;

  /**
   * Fields are assigned from the parameters by position, so a view added to this binding needs a
   * matching parameter, field and assignment here.
   */
  protected ObjFsShowKehuxuanzheBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView cn, TextView iconMore, TextView kehuxuanzhe,
      LinearLayout linear) {
    super(bindingComponent, root_, localFieldCount);
    this.cn = cn;
    this.iconMore = iconMore;
    this.kehuxuanzhe = kehuxuanzhe;
    this.linear = linear;
  }

  @NonNull
  public static ObjFsShowKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated views are added to root as
    // children; with false, root only supplies layout params.
    return DataBindingUtil.<ObjFsShowKehuxuanzheBinding>inflate(inflater, R.layout.obj_fs_show_kehuxuanzhe, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowKehuxuanzheBinding>inflate(inflater, R.layout.obj_fs_show_kehuxuanzhe, null, false, bindingComponent);
  }

  public static ObjFsShowKehuxuanzheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowKehuxuanzheBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Pairs the view with R.layout.obj_fs_show_kehuxuanzhe so ViewDataBinding can pick the binding
    // for that layout before the cast narrows the result.
    return (ObjFsShowKehuxuanzheBinding)bind(bindingComponent, view, R.layout.obj_fs_show_kehuxuanzhe);
  }
}
