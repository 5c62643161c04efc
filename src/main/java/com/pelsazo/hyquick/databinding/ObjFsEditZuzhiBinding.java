package com.pelsazo.hyquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.pelsazo.hyquick.R;

/**
 * Typed holder for the views of R.layout.obj_fs_edit_zuzhi. Both fields are final, set once in the
 * constructor and marked non-null.
 */
public abstract class ObjFsEditZuzhiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView zuzhi;

  /**
   * Both views are TextViews, so swapping cn and zuzhi in the subclass casts would compile and
   * run.
   */
  protected ObjFsEditZuzhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cn, TextView zuzhi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.zuzhi = zuzhi;
  }

  @NonNull
  public static ObjFsEditZuzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil. A non-null parent supplies layout params
    // for the root, which is attached only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} with default BindingComponent instead or pass the
   * required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ObjFsEditZuzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ObjFsEditZuzhiBinding>inflateInternal(inflater, R.layout.obj_fs_edit_zuzhi, parent, attachToParent, component);
  }

  @NonNull
  public static ObjFsEditZuzhiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * with default BindingComponent instead or pass the required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ObjFsEditZuzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ObjFsEditZuzhiBinding>inflateInternal(inflater, R.layout.obj_fs_edit_zuzhi, null, false, component);
  }

  public static ObjFsEditZuzhiBinding bind(@NonNull View view) {
    // The view must be the root of an obj_fs_edit_zuzhi layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} with
   * default BindingComponent instead or pass the required bindingComponent.
   */
  @Deprecated
  public static ObjFsEditZuzhiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ObjFsEditZuzhiBinding)bind(component, view, R.layout.obj_fs_edit_zuzhi);
  }
}
