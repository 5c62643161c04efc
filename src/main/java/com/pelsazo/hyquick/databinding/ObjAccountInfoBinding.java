/*
 * Gives typed access to the four TextViews of the obj_account_info layout through a
 * ViewDataBinding subclass. The inflate overloads create a new view tree from
 * R.layout.obj_account_info, and bind wraps an existing one. Overloads without a
 * DataBindingComponent use DataBindingUtil's default component and forward to the full overload.
 * The fields are final and set once by the constructor.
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

public abstract class ObjAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView first;

  @NonNull
  public final TextView fourth;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  /**
   * The parameters are in alphabetical order, not numeric order: first, fourth, second, third. All
   * four are TextViews, so a subclass that passes them as first, second, third, fourth still
   * compiles but puts the wrong view into second, third and fourth.
   */
  protected ObjAccountInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView first, TextView fourth, TextView second, TextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
  }

  @NonNull
  public static ObjAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only contributes
    // layout parameters for the layout's top element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes R.layout.obj_account_info maps to this binding class; any other class would
    // throw ClassCastException.
    return (ObjAccountInfoBinding)DataBindingUtil.inflate(inflater, R.layout.obj_account_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is unattached and gets no layout parameters
    // from a container.
    return (ObjAccountInfoBinding)DataBindingUtil.inflate(inflater, R.layout.obj_account_info, null, false, bindingComponent);
  }

  public static ObjAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjAccountInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an already inflated tree, which is expected to come from obj_account_info.
    return (ObjAccountInfoBinding)bind(bindingComponent, view, R.layout.obj_account_info);
  }
}
