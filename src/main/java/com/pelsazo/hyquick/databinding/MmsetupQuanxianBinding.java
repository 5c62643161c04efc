/*
 * Binds R.layout.mmsetup_quanxian but exposes no view fields, so the only way into its views is
 * getRoot() from the base class. Creation works as it does for the other bindings: inflate builds
 * the hierarchy and bind wraps an existing one, with the default component used when the caller
 * gives none.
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

import com.pelsazo.hyquick.R;

public abstract class MmsetupQuanxianBinding extends ViewDataBinding {

  /**
   * Takes only the base arguments, because this binding keeps no references to particular child
   * views.
   */
  protected MmsetupQuanxianBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static MmsetupQuanxianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MmsetupQuanxianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MmsetupQuanxianBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mmsetup_quanxian, root, attachToRoot, component);
  }

  @NonNull
  public static MmsetupQuanxianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MmsetupQuanxianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This two-argument inflate never attaches the view; the caller decides where getRoot() goes.
    return (MmsetupQuanxianBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mmsetup_quanxian, null, false, component);
  }

  public static MmsetupQuanxianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to mmsetup_quanxian, so the view passed in must come from that layout.
   */
  public static MmsetupQuanxianBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MmsetupQuanxianBinding)bind(component, view, R.layout.mmsetup_quanxian);
  }
}
