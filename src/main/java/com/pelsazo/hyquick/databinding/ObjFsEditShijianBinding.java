/*
 * Exposes the cn, jiantou and shijian views of the obj_fs_edit_shijian layout and creates bindings
 * for that layout. The inflate overloads end in DataBindingUtil.inflate and the bind overloads end
 * in ViewDataBinding.bind, always with R.layout.obj_fs_edit_shijian. When no component is passed,
 * it defaults to DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsEditShijianBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView shijian;

  /**
   * Stores the views handed in by the subclass; the final fields are set here and nowhere else.
   */
  protected ObjFsEditShijianBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView shijian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.shijian = shijian;
  }

  @NonNull
  public static ObjFsEditShijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Casts the generic ViewDataBinding that DataBindingUtil returns. A layout that maps to
    // another binding class would raise ClassCastException here.
    return (ObjFsEditShijianBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shijian, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditShijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as calling the four-argument version with a null root and attachToRoot false.
    return (ObjFsEditShijianBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shijian, null, false, component);
  }

  public static ObjFsEditShijianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditShijianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches a binding to an existing view instead of inflating a new one.
    return (ObjFsEditShijianBinding)bind(component, view, R.layout.obj_fs_edit_shijian);
  }
}
