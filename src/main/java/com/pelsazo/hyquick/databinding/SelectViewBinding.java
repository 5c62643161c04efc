/*
 * Binds the select_view layout and holds its ImageView imageView4 and TextView textView6. There
 * are two entry points: inflate, which builds a new tree, and bind, which wraps an existing one.
 * Each has an overload that fills in DataBindingUtil.getDefaultComponent(), and all paths reach a
 * single call per entry point naming R.layout.select_view.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class SelectViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView6;

  /**
   * Both views are stored in final fields after the base constructor has run, so they keep
   * pointing into the tree this binding was made from.
   */
  protected SelectViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView4, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.textView6 = textView6;
  }

  @NonNull
  public static SelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated tree to root at once. With false, a non-null root still
    // supplies layout params to the new root.
    return DataBindingUtil.<SelectViewBinding>inflate(inflater, R.layout.select_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent with attachToRoot false returns a detached tree with no parent layout
    // params.
    return DataBindingUtil.<SelectViewBinding>inflate(inflater, R.layout.select_view, null, false, bindingComponent);
  }

  public static SelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SelectViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view should be the root of a select_view tree. The cast narrows the ViewDataBinding that
    // the base bind returns.
    return (SelectViewBinding) bind(bindingComponent, view, R.layout.select_view);
  }
}
