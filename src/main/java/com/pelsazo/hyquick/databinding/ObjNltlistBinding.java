/*
 * Holds the views of the obj_nltlist layout: a LinearLayout named btnadd, a TableLayout and a
 * TextView. The static inflate and bind methods are the entry points. Each overload without a
 * component falls back to DataBindingUtil's default, and the ones without a parent inflate
 * detached. All fields are assigned once, in the constructor, and refer to views inside the same
 * inflated tree.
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
import android.widget.TableLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjNltlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnadd;

  /**
   * A TableLayout lays out its TableRow children as rows and, by default, sizes each column to the
   * widest cell in that column across all rows.
   */
  @NonNull
  public final TableLayout table1;

  @NonNull
  public final TextView tdicon;

  protected ObjNltlistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnadd, TableLayout table1, TextView tdicon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnadd = btnadd;
    this.table1 = table1;
    this.tdicon = tdicon;
  }

  @NonNull
  public static ObjNltlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjNltlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When a parent is given, it supplies layout params for the inflated root. With attachToRoot
    // true, the root is also added to it.
    return DataBindingUtil.<ObjNltlistBinding>inflate(inflater, R.layout.obj_nltlist, root, attachToRoot, component);
  }

  @NonNull
  public static ObjNltlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjNltlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjNltlistBinding>inflate(inflater, R.layout.obj_nltlist, null, false, component);
  }

  public static ObjNltlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjNltlistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjNltlistBinding)bind(component, view, R.layout.obj_nltlist);
  }
}
