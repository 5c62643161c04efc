/*
 * Wraps the obj_box_nodata layout so callers get typed access to its TextView kong without looking
 * views up by id. Every inflate and bind overload ends in a DataBindingUtil call with
 * R.layout.obj_box_nodata. The shorter overloads fill in the default component, and the result is
 * cast down to this class.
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

public abstract class ObjBoxNodataBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the inflated view tree and never reassigned.
   */
  @NonNull
  public final TextView kong;

  protected ObjBoxNodataBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TextView kong) {
    super(bindingComponent, root_, localFieldCount);
    this.kong = kong;
  }

  @NonNull
  public static ObjBoxNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component keeps the choice of binding adapters in the one global setting
    // made through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjBoxNodataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_box_nodata, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBoxNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back detached, and the caller must
    // add it to a container.
    return (ObjBoxNodataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_box_nodata, null, false, bindingComponent);
  }

  public static ObjBoxNodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBoxNodataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an obj_box_nodata layout, because the lookup is keyed on that
    // layout id.
    return (ObjBoxNodataBinding)bind(bindingComponent, view, R.layout.obj_box_nodata);
  }
}
