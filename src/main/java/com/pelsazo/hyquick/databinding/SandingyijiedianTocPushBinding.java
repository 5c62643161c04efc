/*
 * Wraps the sandingyijiedian_toc_push layout and exposes its single TextView, tocPush. A binding
 * is obtained by inflating the layout, with or without a parent, or by binding a view that was
 * already inflated. Every overload lacking a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() on to the matching full overload, which names
 * R.layout.sandingyijiedian_toc_push.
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

public abstract class SandingyijiedianTocPushBinding extends ViewDataBinding {
  @NonNull
  public final TextView tocPush;

  /**
   * tocPush is assigned once after the base ViewDataBinding receives the component, root view and
   * _localFieldCount.
   */
  protected SandingyijiedianTocPushBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tocPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tocPush = tocPush;
  }

  @NonNull
  public static SandingyijiedianTocPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SandingyijiedianTocPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, a non-null root
    // only provides the layout params.
    return DataBindingUtil.<SandingyijiedianTocPushBinding>inflate(inflater, R.layout.sandingyijiedian_toc_push, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SandingyijiedianTocPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SandingyijiedianTocPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent leaves the tree detached, so its root view has no parent layout params.
    return DataBindingUtil.<SandingyijiedianTocPushBinding>inflate(inflater, R.layout.sandingyijiedian_toc_push, null, false, bindingComponent);
  }

  public static SandingyijiedianTocPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SandingyijiedianTocPushBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the base result. The view must be the root of a sandingyijiedian_toc_push
    // tree.
    return (SandingyijiedianTocPushBinding) bind(bindingComponent, view, R.layout.sandingyijiedian_toc_push);
  }
}
