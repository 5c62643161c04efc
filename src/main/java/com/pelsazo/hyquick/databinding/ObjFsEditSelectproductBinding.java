/*
 * Typed holder for the cn, jiantou and selectproduct views of the obj_fs_edit_selectproduct
 * layout, plus static factories for it. Callers either inflate the layout through DataBindingUtil,
 * optionally into a parent, or bind a view that already exists. Wherever no DataBindingComponent
 * is given, DataBindingUtil.getDefaultComponent() is supplied.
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

public abstract class ObjFsEditSelectproductBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView selectproduct;

  /**
   * Protected because the class is abstract: a subclass passes in the three views, which are kept
   * in final fields, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ObjFsEditSelectproductBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView selectproduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.selectproduct = selectproduct;
  }

  @NonNull
  public static ObjFsEditSelectproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditSelectproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root can still be given so the new view is inflated against that
    // parent's layout parameters without being added to it.
    return (ObjFsEditSelectproductBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_selectproduct, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditSelectproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditSelectproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the returned view is neither attached nor given layout parameters from
    // a container.
    return (ObjFsEditSelectproductBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_selectproduct, null, false, component);
  }

  public static ObjFsEditSelectproductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditSelectproductBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from this layout; the cast assumes the view belongs to
    // obj_fs_edit_selectproduct.
    return (ObjFsEditSelectproductBinding)bind(component, view, R.layout.obj_fs_edit_selectproduct);
  }
}
