/*
 * Exposes the three TextViews kind1, kind2 and kind3 of the obj_ziduanxuanxiang layout through a
 * binding that can come from two places. It either inflates the layout under an optional parent or
 * wraps a view inflated earlier. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the full overloads, which alone call into
 * DataBindingUtil or the base bind with R.layout.obj_ziduanxuanxiang.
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

public abstract class ObjZiduanxuanxiangBinding extends ViewDataBinding {
  @NonNull
  public final TextView kind1;

  @NonNull
  public final TextView kind2;

  @NonNull
  public final TextView kind3;

  /**
   * The three references are fixed here and never reassigned, so a binding always refers to the
   * views of its own inflated tree.
   */
  protected ObjZiduanxuanxiangBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView kind1, TextView kind2, TextView kind3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kind1 = kind1;
    this.kind2 = kind2;
    this.kind3 = kind3;
  }

  @NonNull
  public static ObjZiduanxuanxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. Passing it on unchanged keeps the result the same as
    // calling the four-argument overload with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiduanxuanxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjZiduanxuanxiangBinding>inflate(inflater, R.layout.obj_ziduanxuanxiang, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjZiduanxuanxiangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiduanxuanxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the tree stays detached and gets no layout
    // params until a caller adds it somewhere.
    return DataBindingUtil.<ObjZiduanxuanxiangBinding>inflate(inflater, R.layout.obj_ziduanxuanxiang, null, false, bindingComponent);
  }

  public static ObjZiduanxuanxiangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjZiduanxuanxiangBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because the base bind returns ViewDataBinding. The passed view must be
    // the root of an obj_ziduanxuanxiang tree.
    return (ObjZiduanxuanxiangBinding) bind(bindingComponent, view, R.layout.obj_ziduanxuanxiang);
  }
}
