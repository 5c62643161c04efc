/*
 * Gives typed access to the bi, cn and shoujihao views of the obj_fs_edit_shoujihao layout, where
 * shoujihao is an editable EditText. Bindings are created through DataBindingUtil.inflate or
 * wrapped through ViewDataBinding.bind, in both cases with R.layout.obj_fs_edit_shoujihao.
 * DataBindingUtil.getDefaultComponent() is used whenever no component is passed.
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

public abstract class ObjFsEditShoujihaoBinding extends ViewDataBinding {
  @NonNull
  public final View bi;

  @NonNull
  public final TextView cn;

  @NonNull
  public final EditText shoujihao;

  /**
   * Sets the three final view fields once, using the views the subclass supplies.
   */
  protected ObjFsEditShoujihaoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View bi, TextView cn, EditText shoujihao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.cn = cn;
    this.shoujihao = shoujihao;
  }

  @NonNull
  public static ObjFsEditShoujihaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShoujihaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root still supplies layout parameters when attachToRoot is false; when it is true, the view
    // is also added to root.
    return (ObjFsEditShoujihaoBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shoujihao, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditShoujihaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShoujihaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Equivalent to a null root with attachToRoot false, so the result is not yet in any view
    // hierarchy.
    return (ObjFsEditShoujihaoBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shoujihao, null, false, component);
  }

  public static ObjFsEditShoujihaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditShoujihaoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding made for an existing view; the view must come from this layout for the
    // cast to hold.
    return (ObjFsEditShoujihaoBinding)bind(component, view, R.layout.obj_fs_edit_shoujihao);
  }
}
