/*
 * Holds the RecyclerView receivableShaixuan and the TextView v1 of the shaixuan_view layout,
 * obtained by inflating the layout or by binding a view already inflated from it. The inflate and
 * bind overloads without a DataBindingComponent forward DataBindingUtil.getDefaultComponent() to
 * the full ones, so only two calls name R.layout.shaixuan_view. The binding only holds the
 * RecyclerView, and setting an adapter or layout manager is left to its users.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ShaixuanViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView receivableShaixuan;

  @NonNull
  public final TextView v1;

  /**
   * Both references are stored after the base ViewDataBinding has been constructed, and both stay
   * final for the life of the binding.
   */
  protected ShaixuanViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView receivableShaixuan, TextView v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receivableShaixuan = receivableShaixuan;
    this.v1 = v1;
  }

  @NonNull
  public static ShaixuanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShaixuanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the new tree is added to root. If it is false, a non-null root only
    // supplies layout params for the inflated root view.
    return DataBindingUtil.<ShaixuanViewBinding>inflate(inflater, R.layout.shaixuan_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShaixuanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShaixuanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the tree comes back detached and its root view has no parent layout
    // params.
    return DataBindingUtil.<ShaixuanViewBinding>inflate(inflater, R.layout.shaixuan_view, null, false, bindingComponent);
  }

  public static ShaixuanViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShaixuanViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the base ViewDataBinding result. The view must be the root of a
    // shaixuan_view tree.
    return (ShaixuanViewBinding) bind(bindingComponent, view, R.layout.shaixuan_view);
  }
}
