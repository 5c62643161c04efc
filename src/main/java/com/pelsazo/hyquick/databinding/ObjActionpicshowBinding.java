/*
 * Wraps the obj_actionpicshow layout in a ViewDataBinding subclass that exposes two views: a
 * MyGridView and a support-library RecyclerView. Callers either inflate a fresh tree from
 * R.layout.obj_actionpicshow or bind to an existing one. Each overload without a
 * DataBindingComponent supplies DataBindingUtil's default component and forwards to the overload
 * that takes one. Both fields are final and assigned once in the constructor.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridView;
import com.pelsazo.hyquick.R;

public abstract class ObjActionpicshowBinding extends ViewDataBinding {
  /**
   * The field is typed as MyGridView from the xingdonghui adapter package, so the view passed in
   * must be an instance of that class, not just any grid view.
   */
  @NonNull
  public final MyGridView gridview;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The argument order matches the field order, gridview and then recyclerview. Their types
   * differ, so a reversed call does not compile.
   */
  protected ObjActionpicshowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyGridView gridview, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridview = gridview;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ObjActionpicshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated view to root. With false, root only provides layout
    // parameters for the top element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjActionpicshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast requires R.layout.obj_actionpicshow to map to this binding class; any other class
    // triggers ClassCastException.
    return (ObjActionpicshowBinding)DataBindingUtil.inflate(inflater, R.layout.obj_actionpicshow, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjActionpicshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjActionpicshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the root view is returned detached and with no layout
    // parameters from a container.
    return (ObjActionpicshowBinding)DataBindingUtil.inflate(inflater, R.layout.obj_actionpicshow, null, false, bindingComponent);
  }

  public static ObjActionpicshowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjActionpicshowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an existing tree instead of inflating, and that tree is expected to come from
    // obj_actionpicshow.
    return (ObjActionpicshowBinding)bind(bindingComponent, view, R.layout.obj_actionpicshow);
  }
}
