/*
 * Gives typed access to the three TextViews of the obj_ziduanadd layout, either by inflating that
 * layout or by binding a view already inflated from it. Each overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() to its sibling overload. Every
 * path ends in a DataBindingUtil or ViewDataBinding call that names R.layout.obj_ziduanadd, and
 * the constructor stores the three view references once.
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

public abstract class ObjZiduanaddBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * The subclass passes in the views it found in the inflated tree, and _localFieldCount goes to
   * ViewDataBinding unchanged. All three fields are final, so a binding keeps the views it was
   * built with.
   */
  protected ObjZiduanaddBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView textView12, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @NonNull
  public static ObjZiduanaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiduanaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns its binding. If attachToRoot is true, the
    // new tree is added to root. If it is false, a non-null root only supplies layout params for
    // the new root view.
    return DataBindingUtil.<ObjZiduanaddBinding>inflate(inflater, R.layout.obj_ziduanadd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjZiduanaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiduanaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the layout's root view gets no parent layout params, so whoever adds it
    // to a ViewGroup decides its sizing.
    return DataBindingUtil.<ObjZiduanaddBinding>inflate(inflater, R.layout.obj_ziduanadd, null, false, bindingComponent);
  }

  public static ObjZiduanaddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjZiduanaddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjZiduanaddBinding) bind(bindingComponent, view, R.layout.obj_ziduanadd);
  }
}
