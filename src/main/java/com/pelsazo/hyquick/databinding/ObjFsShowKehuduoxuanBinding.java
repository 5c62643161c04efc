/*
 * Gives typed access to layout R.layout.obj_fs_show_kehuduoxuan through two TextView fields and
 * one LinearLayout field. The three-argument and one-argument inflate calls fill in the default
 * binding component and fall through to the overloads that call DataBindingUtil.inflate. The
 * one-argument bind does the same for a view tree that was already inflated.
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

public abstract class ObjFsShowKehuduoxuanBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView kehuduoxuan;

  @NonNull
  public final LinearLayout linear;

  /**
   * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed fields
   * from it; this class adds only the view references.
   */
  protected ObjFsShowKehuduoxuanBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView cn, TextView kehuduoxuan, LinearLayout linear) {
    super(bindingComponent, root_, localFieldCount);
    this.cn = cn;
    this.kehuduoxuan = kehuduoxuan;
    this.linear = linear;
  }

  @NonNull
  public static ObjFsShowKehuduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKehuduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root lets LayoutInflater build layout params from the root element's layout_
    // attributes even when attachToRoot is false, so the view keeps its declared size before it is
    // added anywhere.
    return DataBindingUtil.<ObjFsShowKehuduoxuanBinding>inflate(inflater, R.layout.obj_fs_show_kehuduoxuan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowKehuduoxuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKehuduoxuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowKehuduoxuanBinding>inflate(inflater, R.layout.obj_fs_show_kehuduoxuan, null, false, bindingComponent);
  }

  public static ObjFsShowKehuduoxuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowKehuduoxuanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind returns the base type; the cast narrows it so callers can reach cn,
    // kehuduoxuan and linear directly.
    return (ObjFsShowKehuduoxuanBinding)bind(bindingComponent, view, R.layout.obj_fs_show_kehuduoxuan);
  }
}
