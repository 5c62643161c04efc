/*
 * Exposes R.layout.mmsetup_item through three final view fields, among them a RelativeLayout named
 * layout. The inflate overloads build a new instance of the layout, and bind wraps one already
 * built; the short overloads differ only in fetching DataBindingUtil.getDefaultComponent() before
 * they delegate.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class MmsetupItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView ic;

  /**
   * This field is a view reference inside the hierarchy, not the layout resource id that the
   * methods below pass.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView nm;

  protected MmsetupItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView ic, RelativeLayout layout, TextView nm) {
    super(bindingComponent, root, localFieldCount);
    this.ic = ic;
    this.layout = layout;
    this.nm = nm;
  }

  @NonNull
  public static MmsetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MmsetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit ViewDataBinding type argument keeps the call generic; the cast then relies on
    // the resource's binding being this type.
    return (MmsetupItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mmsetup_item, root, attachToRoot, component);
  }

  @NonNull
  public static MmsetupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MmsetupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MmsetupItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mmsetup_item, null, false, component);
  }

  public static MmsetupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of a view tree already inflated from mmsetup_item; the layout id is fixed,
   * and only the component varies.
   */
  public static MmsetupItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MmsetupItemBinding)bind(component, view, R.layout.mmsetup_item);
  }
}
