/*
 * Gives typed access to the two TextViews of the obj_fs_show_selectproduct layout, either by
 * inflating that layout or by binding a view already inflated from it. Each shorter overload fills
 * in the default component, or a null parent that is left unattached, and then defers to a longer
 * one, so every path ends in a cast to this type.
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

public abstract class ObjFsShowSelectproductBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView selectproduct;

  protected ObjFsShowSelectproductBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView selectproduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.selectproduct = selectproduct;
  }

  @NonNull
  public static ObjFsShowSelectproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil and then takes the four-argument
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowSelectproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowSelectproductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_selectproduct, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowSelectproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowSelectproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the root comes back detached and its layout_ attributes become
    // no layout parameters, so the caller must add it to a container.
    return (ObjFsShowSelectproductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_selectproduct, null, false, bindingComponent);
  }

  public static ObjFsShowSelectproductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowSelectproductBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast only holds when the view is the root of an obj_fs_show_selectproduct layout.
    return (ObjFsShowSelectproductBinding)bind(bindingComponent, view, R.layout.obj_fs_show_selectproduct);
  }
}
