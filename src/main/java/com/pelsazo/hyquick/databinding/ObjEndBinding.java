/*
 * Inflates or binds the obj_end layout and returns a typed binding that holds no child views.
 * Every factory ends in DataBindingUtil.inflate or ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() supplied wherever no component is given.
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

    /**
     * Obtained only through the static methods; it adds nothing to ViewDataBinding besides the
     * factories.
     */
    public abstract class ObjEndBinding extends ViewDataBinding {
  protected ObjEndBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  @NonNull
  public static ObjEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjEndBinding>inflate(inflater, R.layout.obj_end, root, attachToRoot, component);
  }
  /**
   * Null parent and attachToRoot false, so the caller receives an unattached root view to place
   * itself.
   */
  @NonNull
  public static ObjEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjEndBinding>inflate(inflater, R.layout.obj_end, null, false, component);
  }
  public static ObjEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast of the base bind result requires a view inflated from obj_end.
   */
  public static ObjEndBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjEndBinding)bind(component, view, R.layout.obj_end);
  }
}
