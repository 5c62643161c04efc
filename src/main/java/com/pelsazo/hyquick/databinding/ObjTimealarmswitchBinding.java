/*
 * Gives typed access to the nine SwitchCompat controls of the obj_timealarmswitch layout. It also
 * offers static entry points that either inflate that layout or attach to a view that is already
 * inflated. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.obj_timealarmswitch, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 * The result is cast to this abstract type, while the concrete object is built elsewhere.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class ObjTimealarmswitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat type1;

  @NonNull
  public final SwitchCompat type2;

  @NonNull
  public final SwitchCompat type3;

  @NonNull
  public final SwitchCompat type4;

  @NonNull
  public final SwitchCompat type5;

  @NonNull
  public final SwitchCompat type6;

  @NonNull
  public final SwitchCompat type7;

  @NonNull
  public final SwitchCompat type8;

  @NonNull
  public final SwitchCompat type9;

  /**
   * Receives views that have already been found in the inflated tree and only stores them. Each
   * field is therefore exactly as non-null as the argument given for it, and type1 to type9 must
   * be passed in this order.
   */
  protected ObjTimealarmswitchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat type1, SwitchCompat type2, SwitchCompat type3,
      SwitchCompat type4, SwitchCompat type5, SwitchCompat type6, SwitchCompat type7,
      SwitchCompat type8, SwitchCompat type9) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.type5 = type5;
    this.type6 = type6;
    this.type7 = type7;
    this.type8 = type8;
    this.type9 = type9;
  }

  @NonNull
  public static ObjTimealarmswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null or attachToRoot is false, the inflated tree is returned without being added
    // to any parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjTimealarmswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ObjTimealarmswitchBinding)DataBindingUtil.inflate(inflater, R.layout.obj_timealarmswitch, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ObjTimealarmswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjTimealarmswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the tree is detached and no parent
    // layout params are applied to its root.
    return (ObjTimealarmswitchBinding)DataBindingUtil.inflate(inflater, R.layout.obj_timealarmswitch, null, false, _bindingComponent);
  }

  public static ObjTimealarmswitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjTimealarmswitchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Expects view to be the root of an obj_timealarmswitch layout, and resolves the binding by
    // that layout id.
    return (ObjTimealarmswitchBinding)bind(_bindingComponent, view, R.layout.obj_timealarmswitch);
  }
}
