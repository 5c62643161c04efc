/*
 * Wraps the obj_fs_edit_price layout so callers reach its bi, cn and price views as fields. A
 * binding comes either from inflating the layout through DataBindingUtil.inflate or from binding
 * an existing view through ViewDataBinding.bind. Overloads that lack a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent() and then forward. Results are cast from ViewDataBinding to
 * this type.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditPriceBinding extends ViewDataBinding {
  @NonNull
  public final View bi;

  @NonNull
  public final TextView cn;

  @NonNull
  public final EditText price;

  /**
   * A subclass supplies the three views, which are kept in final fields and never reassigned.
   */
  protected ObjFsEditPriceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View bi, TextView cn, EditText price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.cn = cn;
    this.price = price;
  }

  @NonNull
  public static ObjFsEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the inflated view is added to root. In either case the cast assumes
    // DataBindingUtil produced an instance of this type for obj_fs_edit_price.
    return (ObjFsEditPriceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_price, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Root is null and attachToRoot is false, so the view is inflated without a parent.
    return (ObjFsEditPriceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_price, null, false, component);
  }

  public static ObjFsEditPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditPriceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditPriceBinding)bind(component, view, R.layout.obj_fs_edit_price);
  }
}
