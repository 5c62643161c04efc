/*
 * Binding for the obj_checkbox layout that gives callers its CheckBox as a typed final field. The
 * inflate overloads create the view tree through DataBindingUtil, and the bind overloads wrap an
 * existing one. All of them pass R.layout.obj_checkbox and cast the result to this class.
 * Overloads without a component use the default one.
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

import com.pelsazo.hyquick.R;

public abstract class ObjCheckboxBinding extends ViewDataBinding {
  /**
   * Callers read and change the checked state through this reference.
   */
  @NonNull
  public final CheckBox checkbox;

  protected ObjCheckboxBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, CheckBox checkbox) {
    // The superclass stores the component, root and observable field count before the CheckBox is
    // kept.
    super(bindingComponent, root_, localFieldCount);
    this.checkbox = checkbox;
  }

  @NonNull
  public static ObjCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The attachToRoot flag decides whether the new view is added to root at once or only measured
    // against it.
    return (ObjCheckboxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_checkbox, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false attach flag, so the view is returned unattached.
    return (ObjCheckboxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_checkbox, null, false, bindingComponent);
  }

  public static ObjCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjCheckboxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only for a view whose layout is obj_checkbox, because that id drives the lookup.
    return (ObjCheckboxBinding)bind(bindingComponent, view, R.layout.obj_checkbox);
  }
}
