/*
 * Gives typed access to the cn, jiantou and moneyType views of the obj_fs_edit_money_type layout.
 * Each inflate overload ends in DataBindingUtil.inflate with that layout id, and each bind
 * overload ends in ViewDataBinding.bind; both paths cast the returned ViewDataBinding to this
 * class. Overloads without a DataBindingComponent take DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsEditMoneyTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView moneyType;

  /**
   * Only a subclass can call this. It fills the three final view fields after the superclass has
   * taken the root and the local field count.
   */
  protected ObjFsEditMoneyTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView moneyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.moneyType = moneyType;
  }

  @NonNull
  public static ObjFsEditMoneyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditMoneyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if DataBindingUtil returns a binding of another class.
    return (ObjFsEditMoneyTypeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_money_type, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditMoneyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditMoneyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // For example, inflate(inflater) arrives here with the default component. Because root is null
    // and attachToRoot is false, the view is inflated with no parent.
    return (ObjFsEditMoneyTypeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_money_type, null, false, component);
  }

  public static ObjFsEditMoneyTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditMoneyTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditMoneyTypeBinding)bind(component, view, R.layout.obj_fs_edit_money_type);
  }
}
