/*
 * Wraps the obj_basetext_status1 layout in a data binding that holds three TextViews: name, status
 * and status1. The four inflate overloads differ only in whether a parent and a component are
 * given. All of them reach DataBindingUtil.inflate with the same layout id. The two bind overloads
 * wrap a view tree that already exists. A missing component defaults to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ObjBasetextStatus1Binding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView status1;

  /**
   * The three views are stored in the order they are passed. All are TextView, so swapping the
   * status and status1 arguments would swap the fields without any compile error.
   */
  protected ObjBasetextStatus1Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView status, TextView status1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.status = status;
    this.status1 = status1;
  }

  @NonNull
  public static ObjBasetextStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so inflation
    // happens in only one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBasetextStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBasetextStatus1Binding>inflate(inflater, R.layout.obj_basetext_status1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBasetextStatus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBasetextStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, layout_ attributes on the layout's root element are not turned into layout
    // parameters until the view is added somewhere.
    return DataBindingUtil.<ObjBasetextStatus1Binding>inflate(inflater, R.layout.obj_basetext_status1, null, false, bindingComponent);
  }

  public static ObjBasetextStatus1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBasetextStatus1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the library's result to this type. The layout id must match the one the
    // view was inflated from.
    return (ObjBasetextStatus1Binding)bind(bindingComponent, view, R.layout.obj_basetext_status1);
  }
}
