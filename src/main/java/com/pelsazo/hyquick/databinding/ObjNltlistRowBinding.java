/*
 * Binds the obj_nltlist_row layout, whose fields are a TableRow and five TextViews, so a caller
 * can fill one row without looking views up by ID. The inflate overloads end in
 * DataBindingUtil.inflate with R.layout.obj_nltlist_row, and the bind overloads wrap a view that
 * already carries that layout. Each instance holds the references for one inflated row.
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
import android.widget.TableRow;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjNltlistRowBinding extends ViewDataBinding {
  /**
   * A TableRow outside a TableLayout lays out its cells like a horizontal LinearLayout. Inside a
   * TableLayout, its cells align to the table's columns.
   */
  @NonNull
  public final TableRow row1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  protected ObjNltlistRowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TableRow row1, TextView t1, TextView t2, TextView t3, TextView t4,
      TextView t5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
  }

  @NonNull
  public static ObjNltlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjNltlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjNltlistRowBinding>inflate(inflater, R.layout.obj_nltlist_row, root, attachToRoot, component);
  }

  @NonNull
  public static ObjNltlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached row, and attaching it to a table is left to the caller. Only once it has a
   * TableLayout parent are its cells aligned to the table's columns.
   */
  @NonNull
  public static ObjNltlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjNltlistRowBinding>inflate(inflater, R.layout.obj_nltlist_row, null, false, component);
  }

  public static ObjNltlistRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjNltlistRowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjNltlistRowBinding)bind(component, view, R.layout.obj_nltlist_row);
  }
}
