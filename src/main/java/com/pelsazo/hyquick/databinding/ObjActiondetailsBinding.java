/*
 * Provides typed references to a LinearLayout and a TextView from the obj_actiondetails layout by
 * extending ViewDataBinding. The inflate overloads create the tree from
 * R.layout.obj_actiondetails, and bind attaches to an existing tree. Any overload lacking a
 * DataBindingComponent substitutes DataBindingUtil's default component and calls the overload that
 * takes one. Both fields are final and set only once, in the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjActiondetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anl;

  @NonNull
  public final TextView title;

  /**
   * The views are passed in the same order the fields are declared, anl and then title. Their
   * types differ, so a swapped call fails to compile.
   */
  protected ObjActiondetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout anl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anl = anl;
    this.title = title;
  }

  @NonNull
  public static ObjActiondetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Setting attachToRoot to true adds the inflated view to root. Setting it to false keeps the
    // view detached, and root then only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjActiondetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If R.layout.obj_actiondetails does not produce an ObjActiondetailsBinding, this cast throws
    // ClassCastException.
    return (ObjActiondetailsBinding)DataBindingUtil.inflate(inflater, R.layout.obj_actiondetails, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjActiondetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjActiondetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is supplied, so the caller receives a detached root that has no layout parameters
    // from a container.
    return (ObjActiondetailsBinding)DataBindingUtil.inflate(inflater, R.layout.obj_actiondetails, null, false, bindingComponent);
  }

  public static ObjActiondetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjActiondetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated, which is expected to come from obj_actiondetails.
    return (ObjActiondetailsBinding)bind(bindingComponent, view, R.layout.obj_actiondetails);
  }
}
