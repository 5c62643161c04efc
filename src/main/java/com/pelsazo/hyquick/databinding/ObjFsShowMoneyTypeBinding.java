/*
 * Gives typed access to the TextView moneyType in layout R.layout.obj_fs_show_money_type. Every
 * entry point is static. Inflate creates the tree through DataBindingUtil.inflate, bind wraps an
 * existing one through ViewDataBinding.bind, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsShowMoneyTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyType;

  /**
   * The single TextView is the only reference added to what ViewDataBinding already keeps for
   * root_ and the component.
   */
  protected ObjFsShowMoneyTypeBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView moneyType) {
    super(bindingComponent, root_, localFieldCount);
    this.moneyType = moneyType;
  }

  @NonNull
  public static ObjFsShowMoneyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag; root may be null, in which case nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowMoneyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowMoneyTypeBinding>inflate(inflater, R.layout.obj_fs_show_money_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowMoneyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowMoneyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowMoneyTypeBinding>inflate(inflater, R.layout.obj_fs_show_money_type, null, false, bindingComponent);
  }

  public static ObjFsShowMoneyTypeBinding bind(@NonNull View view) {
    // Delegates with the default component; when no default is set this is null, which the
    // two-argument form accepts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowMoneyTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowMoneyTypeBinding)bind(bindingComponent, view, R.layout.obj_fs_show_money_type);
  }
}
