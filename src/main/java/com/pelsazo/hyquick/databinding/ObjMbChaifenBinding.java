/*
 * Gives typed access to the views of the obj_mb_chaifen layout: a RelativeLayout, two TextViews
 * and a CheckBox. Callers get an instance in one of two ways: by inflating the layout through one
 * of the inflate overloads, all of which end in DataBindingUtil.inflate, or by wrapping an already
 * inflated view with bind. The view references are fixed in the constructor, so each instance
 * stays tied to the one view tree it was built from.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjMbChaifenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView nm1;

  @NonNull
  public final TextView nm2;

  @NonNull
  public final CheckBox selected;

  /**
   * Only subclasses can construct this. The view arguments are stored as they are, and the
   * component, root and local field count go to ViewDataBinding.
   */
  protected ObjMbChaifenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout main, TextView nm1, TextView nm2, CheckBox selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.nm1 = nm1;
    this.nm2 = nm2;
    this.selected = selected;
  }

  @NonNull
  public static ObjMbChaifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjMbChaifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjMbChaifenBinding>inflate(inflater, R.layout.obj_mb_chaifen, root, attachToRoot, component);
  }

  @NonNull
  public static ObjMbChaifenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the returned root is detached. LayoutInflater also
   * ignores the root element's layout_ attributes, because there is no parent to build layout
   * params from.
   */
  @NonNull
  public static ObjMbChaifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjMbChaifenBinding>inflate(inflater, R.layout.obj_mb_chaifen, null, false, component);
  }

  public static ObjMbChaifenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjMbChaifenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the binding the library maps to obj_mb_chaifen for this view is of
    // this type.
    return (ObjMbChaifenBinding)bind(component, view, R.layout.obj_mb_chaifen);
  }
}
