/*
 * Wraps the obj_ziduanzongshow layout, whose single exposed view is the LinearLayout liner. There
 * are two ways to obtain a binding, inflating the layout or binding an existing view, and each
 * comes with and without an explicit DataBindingComponent. The component-less forms forward
 * DataBindingUtil.getDefaultComponent(), so every route ends in a call naming
 * R.layout.obj_ziduanzongshow.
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

import com.pelsazo.hyquick.R;

public abstract class ObjZiduanzongshowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liner;

  /**
   * liner is the only view reference, stored once after the base ViewDataBinding has been
   * constructed with the component, root and _localFieldCount.
   */
  protected ObjZiduanzongshowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout liner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liner = liner;
  }

  @NonNull
  public static ObjZiduanzongshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiduanzongshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated tree joins root right away. When it is false, a
    // non-null root still shapes the layout params of the new root view.
    return DataBindingUtil.<ObjZiduanzongshowBinding>inflate(inflater, R.layout.obj_ziduanzongshow, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjZiduanzongshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiduanzongshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjZiduanzongshowBinding>inflate(inflater, R.layout.obj_ziduanzongshow, null, false, bindingComponent);
  }

  public static ObjZiduanzongshowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjZiduanzongshowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an obj_ziduanzongshow tree, and the cast turns the
    // base result into this binding type.
    return (ObjZiduanzongshowBinding) bind(bindingComponent, view, R.layout.obj_ziduanzongshow);
  }
}
