/*
 * Binding for the obj_customer_pool_with_data layout that declares no view fields. Callers
 * therefore reach its views only through the root view that ViewDataBinding holds. The static
 * inflate overloads create that tree and the bind overloads wrap an existing one. Every path
 * passes R.layout.obj_customer_pool_with_data to DataBindingUtil and casts the result, with the
 * default component filled in when none is given.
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

public abstract class ObjCustomerPoolWithDataBinding extends ViewDataBinding {
  /**
   * Only the component, root view and observable field count are kept, all by the superclass.
   */
  protected ObjCustomerPoolWithDataBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }

  @NonNull
  public static ObjCustomerPoolWithDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjCustomerPoolWithDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a parent and attachToRoot false, the parent's layout params apply but the view is not
    // yet added.
    return (ObjCustomerPoolWithDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_customer_pool_with_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjCustomerPoolWithDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjCustomerPoolWithDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the view comes back unattached.
    return (ObjCustomerPoolWithDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_customer_pool_with_data, null, false, bindingComponent);
  }

  public static ObjCustomerPoolWithDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjCustomerPoolWithDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The given view must be a root inflated from obj_customer_pool_with_data, because the lookup
    // is keyed on that id.
    return (ObjCustomerPoolWithDataBinding)bind(bindingComponent, view, R.layout.obj_customer_pool_with_data);
  }
}
