/*
 * Inflates or binds the obj_desktop_maghead2_bf layout and returns it as a typed binding with no
 * exposed child views. The inflate overloads go through DataBindingUtil.inflate and the bind
 * overloads through ViewDataBinding.bind, and any overload lacking a component argument uses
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

import com.pelsazo.hyquick.R;

    /**
     * Only the static factories yield instances; the class has no fields beyond what
     * ViewDataBinding holds.
     */
    public abstract class ObjDesktopMaghead2BfBinding extends ViewDataBinding {
  protected ObjDesktopMaghead2BfBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  /**
   * Same as the four-argument form but with the default component.
   */
  @NonNull
  public static ObjDesktopMaghead2BfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopMaghead2BfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopMaghead2BfBinding>inflate(inflater, R.layout.obj_desktop_maghead2_bf, root, attachToRoot, component);
  }
  @NonNull
  public static ObjDesktopMaghead2BfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopMaghead2BfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopMaghead2BfBinding>inflate(inflater, R.layout.obj_desktop_maghead2_bf, null, false, component);
  }
  /**
   * Binds an existing view whose hierarchy was inflated from obj_desktop_maghead2_bf; the
   * two-argument overload then casts the base result to this type.
   */
  public static ObjDesktopMaghead2BfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjDesktopMaghead2BfBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjDesktopMaghead2BfBinding)bind(component, view, R.layout.obj_desktop_maghead2_bf);
  }
}
