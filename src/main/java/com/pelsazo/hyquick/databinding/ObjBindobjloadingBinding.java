/*
 * Binds the obj_bindobjloading layout and exposes three TextViews: appname, tv and verName. A
 * binding comes into being in one of two ways. Inflating creates the views through
 * DataBindingUtil.inflate. Binding wraps an existing root through ViewDataBinding.bind. In both
 * cases the layout id is R.layout.obj_bindobjloading, and the component defaults to
 * DataBindingUtil.getDefaultComponent() when none is given.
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

public abstract class ObjBindobjloadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView appname;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView verName;

  /**
   * The three TextView references are stored once and never reassigned. Their order in the
   * argument list is the only thing tying each field to its view.
   */
  protected ObjBindobjloadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView appname, TextView tv, TextView verName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appname = appname;
    this.tv = tv;
    this.verName = verName;
  }

  @NonNull
  public static ObjBindobjloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the result is already a child of
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBindobjloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBindobjloadingBinding>inflate(inflater, R.layout.obj_bindobjloading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBindobjloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBindobjloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller attaches binding.getRoot() later and layout_
    // attributes on the root element are not applied here.
    return DataBindingUtil.<ObjBindobjloadingBinding>inflate(inflater, R.layout.obj_bindobjloading, null, false, bindingComponent);
  }

  public static ObjBindobjloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBindobjloadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The obj_bindobjloading id tells the library which binding type to produce for view.
    return (ObjBindobjloadingBinding)bind(bindingComponent, view, R.layout.obj_bindobjloading);
  }
}
