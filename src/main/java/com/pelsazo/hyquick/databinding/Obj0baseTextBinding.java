/*
 * Pairs R.layout.obj_0base_text with a binding that holds its one TextView, text. Callers get an
 * instance from inflate or bind; each short overload substitutes the default component and
 * delegates, so each path ends in one call to DataBindingUtil.inflate or the base bind.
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

public abstract class Obj0baseTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView text;

  /**
   * text is assigned once here and is final, so it points at the same view for the binding's whole
   * lifetime.
   */
  protected Obj0baseTextBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView text) {
    super(bindingComponent, root, localFieldCount);
    this.text = text;
  }

  @NonNull
  public static Obj0baseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Obj0baseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (Obj0baseTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_0base_text, root, attachToRoot, component);
  }

  @NonNull
  public static Obj0baseTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Obj0baseTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root comes back unattached and without a parent's layout
    // parameters.
    return (Obj0baseTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_0base_text, null, false, component);
  }

  /**
   * Reads the default component on each call and does not cache it.
   */
  public static Obj0baseTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Obj0baseTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (Obj0baseTextBinding)bind(component, view, R.layout.obj_0base_text);
  }
}
