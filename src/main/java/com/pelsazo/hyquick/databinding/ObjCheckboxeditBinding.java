/*
 * Typed binding for the obj_checkboxedit layout that pairs a CheckBox named checkbox with an
 * EditText named type. The static inflate overloads create new views and the bind overloads wrap
 * existing ones. Every path reaches DataBindingUtil with R.layout.obj_checkboxedit and casts the
 * ViewDataBinding it returns. Overloads without a component fill in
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
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelsazo.hyquick.R;

public abstract class ObjCheckboxeditBinding extends ViewDataBinding {
  /**
   * Both view fields are final and come from the same root, so checkbox and type always belong to
   * one inflated layout.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * An EditText despite the name type, so callers read its text rather than a fixed value.
   */
  @NonNull
  public final EditText type;

  protected ObjCheckboxeditBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, CheckBox checkbox, EditText type) {
    super(bindingComponent, root_, localFieldCount);
    this.checkbox = checkbox;
    this.type = type;
  }

  @NonNull
  public static ObjCheckboxeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument version so that all inflation with a parent goes through one
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjCheckboxeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjCheckboxeditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_checkboxedit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjCheckboxeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjCheckboxeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the caller must attach the returned root view itself.
    return (ObjCheckboxeditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_checkboxedit, null, false, bindingComponent);
  }

  public static ObjCheckboxeditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjCheckboxeditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Needs a view inflated from obj_checkboxedit, because the binding is looked up by that layout
    // id.
    return (ObjCheckboxeditBinding)bind(bindingComponent, view, R.layout.obj_checkboxedit);
  }
}
