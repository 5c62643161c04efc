/*
 * Binds the obj_actioncostdetail layout to a ViewDataBinding subclass that holds one LinearLayout
 * and two TextViews. Instances come from the inflate overloads, which build the tree from
 * R.layout.obj_actioncostdetail, or from bind, which wraps a tree the caller already has.
 * Overloads that leave out the DataBindingComponent pass DataBindingUtil's default component on to
 * the overload that takes one. The three view fields are final and assigned only in the
 * constructor.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjActioncostdetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout costdetail;

  @NonNull
  public final TextView cuId;

  @NonNull
  public final TextView money;

  /**
   * The arguments follow alphabetical order by view name. cuId and money are both TextViews, so
   * passing them in swapped order still compiles but binds each field to the other view.
   */
  protected ObjActioncostdetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout costdetail, TextView cuId, TextView money) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costdetail = costdetail;
    this.cuId = cuId;
    this.money = money;
  }

  @NonNull
  public static ObjActioncostdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the new view to root. With false, root is used only to produce
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjActioncostdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on R.layout.obj_actioncostdetail mapping to this type; a mismatch throws
    // ClassCastException.
    return (ObjActioncostdetailBinding)DataBindingUtil.inflate(inflater, R.layout.obj_actioncostdetail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjActioncostdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjActioncostdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the tree is returned unattached and without container layout
    // parameters.
    return (ObjActioncostdetailBinding)DataBindingUtil.inflate(inflater, R.layout.obj_actioncostdetail, null, false, bindingComponent);
  }

  public static ObjActioncostdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjActioncostdetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view tree, which is expected to come from obj_actioncostdetail, rather
    // than inflating a new one.
    return (ObjActioncostdetailBinding)bind(bindingComponent, view, R.layout.obj_actioncostdetail);
  }
}
