/*
 * Wraps R.layout.obj_0base_edit, which exposes a single EditText as text. The inflate overloads
 * create the view tree and the bind overloads attach to an existing one; every overload passes a
 * component, which defaults to DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;

import com.pelsazo.hyquick.R;

public abstract class Obj0baseEditBinding extends ViewDataBinding {

  /**
   * This is the editable counterpart of the text field in Obj0baseTextBinding, which holds a
   * TextView; since EditText extends TextView, code that only reads the text can take either one.
   */
  @NonNull
  public final EditText text;

  protected Obj0baseEditBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, EditText text) {
    super(bindingComponent, root, localFieldCount);
    this.text = text;
  }

  @NonNull
  public static Obj0baseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Obj0baseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Returns the binding even when attachToRoot is true, so callers keep direct access to text
    // without searching root.
    return (Obj0baseEditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_0base_edit, root, attachToRoot, component);
  }

  @NonNull
  public static Obj0baseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Obj0baseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (Obj0baseEditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_0base_edit, null, false, component);
  }

  public static Obj0baseEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from obj_0base_edit; the fixed layout id and the given component go to the
   * base bind.
   */
  public static Obj0baseEditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (Obj0baseEditBinding)bind(component, view, R.layout.obj_0base_edit);
  }
}
