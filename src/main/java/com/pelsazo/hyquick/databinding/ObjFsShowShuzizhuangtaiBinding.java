/*
 * Gives typed access to the obj_fs_show_shuzizhuangtai layout through two final TextView fields.
 * The static inflate overloads build the layout under an optional parent, while bind wraps a root
 * view already inflated from it. Each short overload delegates to its long form with the default
 * DataBindingUtil component.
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

public abstract class ObjFsShowShuzizhuangtaiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  /**
   * Final, so the reference stays the view supplied at construction for the binding's whole
   * lifetime.
   */
  @NonNull
  public final TextView shuzizhuangtai;

  protected ObjFsShowShuzizhuangtaiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView shuzizhuangtai) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.shuzizhuangtai = shuzizhuangtai;
  }

  @NonNull
  public static ObjFsShowShuzizhuangtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShuzizhuangtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true and root is non-null, the inflated content is added to root before
    // the binding is returned.
    return (ObjFsShowShuzizhuangtaiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shuzizhuangtai, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowShuzizhuangtaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShuzizhuangtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root view gets no parent here, so its layout_ attributes yield no layout parameters
    // until it is added to a container.
    return (ObjFsShowShuzizhuangtaiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shuzizhuangtai, null, false, bindingComponent);
  }

  public static ObjFsShowShuzizhuangtaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowShuzizhuangtaiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casting the result only holds for a view inflated from obj_fs_show_shuzizhuangtai.
    return (ObjFsShowShuzizhuangtaiBinding)bind(bindingComponent, view, R.layout.obj_fs_show_shuzizhuangtai);
  }
}
