/*
 * Gives typed access to the bi, cn and qq views of the obj_fs_edit_qq layout, where qq is an
 * EditText. The inflate methods create the views from the layout through DataBindingUtil.inflate.
 * The bind methods attach to views that are already inflated, through ViewDataBinding.bind.
 * Overloads without a DataBindingComponent look up the default one first, and each path ends in a
 * cast to this class.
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

public abstract class ObjFsEditQqBinding extends ViewDataBinding {
  @NonNull
  public final View bi;

  @NonNull
  public final TextView cn;

  @NonNull
  public final EditText qq;

  /**
   * This is the protected constructor of an abstract class, so only subclasses create instances.
   * The view fields are final and are set after the superclass constructor runs.
   */
  protected ObjFsEditQqBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View bi, TextView cn, EditText qq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.cn = cn;
    this.qq = qq;
  }

  @NonNull
  public static ObjFsEditQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ObjFsEditQqBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_qq, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no root there is no parent to attach to, so attachToRoot is fixed to false.
    return (ObjFsEditQqBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_qq, null, false, component);
  }

  public static ObjFsEditQqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditQqBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditQqBinding)bind(component, view, R.layout.obj_fs_edit_qq);
  }
}
