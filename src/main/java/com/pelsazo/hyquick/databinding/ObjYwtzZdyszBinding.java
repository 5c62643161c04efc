/*
 * Wraps the obj_ywtz_zdysz layout in a binding that declares no view fields, so callers reach its
 * content only through getRoot(). The inflate overloads build the layout and the bind overloads
 * wrap an inflated one. The shorter form of each fills in DataBindingUtil's default component
 * before calling the longer.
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

import com.pelsazo.hyquick.R;

public abstract class ObjYwtzZdyszBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and local field count to ViewDataBinding, with nothing further to
   * store.
   */
  protected ObjYwtzZdyszBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ObjYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands the obj_ywtz_zdysz layout id, root and attachToRoot to DataBindingUtil.inflate.
    return DataBindingUtil.<ObjYwtzZdyszBinding>inflate(inflater, R.layout.obj_ywtz_zdysz, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYwtzZdyszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls DataBindingUtil.inflate with root null and attachToRoot false, so the view is returned
    // unattached.
    return DataBindingUtil.<ObjYwtzZdyszBinding>inflate(inflater, R.layout.obj_ywtz_zdysz, null, false, bindingComponent);
  }

  public static ObjYwtzZdyszBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjYwtzZdyszBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the ViewDataBinding result for obj_ywtz_zdysz, which assumes the view was inflated
    // from that layout.
    return (ObjYwtzZdyszBinding)bind(bindingComponent, view, R.layout.obj_ywtz_zdysz);
  }
}
