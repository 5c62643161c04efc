/*
 * Binds the obj_fs_show_shujukuguanlian layout and exposes four of its views as final fields: a
 * LinearLayout named linear and three TextViews, including iconMore and shujukuguanlian. The
 * static inflate overloads create the layout and the bind overloads wrap an existing root. All of
 * them use the same layout id and return the result cast to this class.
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

public abstract class ObjFsShowShujukuguanlianBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView shujukuguanlian;

  /**
   * Three of the view parameters share the TextView type, so a caller that swaps cn, iconMore and
   * shujukuguanlian still compiles but stores the wrong views.
   */
  protected ObjFsShowShujukuguanlianBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView iconMore, LinearLayout linear,
      TextView shujukuguanlian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.iconMore = iconMore;
    this.linear = linear;
    this.shujukuguanlian = shujukuguanlian;
  }

  @NonNull
  public static ObjFsShowShujukuguanlianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the DataBindingUtil default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShujukuguanlianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowShujukuguanlianBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shujukuguanlian, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowShujukuguanlianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShujukuguanlianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root is detached and the caller must add
    // binding.getRoot() to a container.
    return (ObjFsShowShujukuguanlianBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shujukuguanlian, null, false, bindingComponent);
  }

  public static ObjFsShowShujukuguanlianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowShujukuguanlianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for this view.
    return (ObjFsShowShujukuguanlianBinding)bind(bindingComponent, view, R.layout.obj_fs_show_shujukuguanlian);
  }
}
