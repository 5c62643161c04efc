/*
 * Gives typed access to the obj_basetext_shuoming layout through Android data binding. Every
 * inflate overload ends in DataBindingUtil.inflate with that layout id, and every bind overload
 * ends in ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The one view exposed, name, is fixed when the instance is
 * built.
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

public abstract class ObjBasetextShuomingBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * The local field count goes to ViewDataBinding, which sizes its tracking of observable fields
   * from it. name is kept for the life of the binding.
   */
  protected ObjBasetextShuomingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ObjBasetextShuomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBasetextShuomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBasetextShuomingBinding>inflate(inflater, R.layout.obj_basetext_shuoming, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBasetextShuomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBasetextShuomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false leaves the new view detached, with no parent to resolve its layout
    // parameters against.
    return DataBindingUtil.<ObjBasetextShuomingBinding>inflate(inflater, R.layout.obj_basetext_shuoming, null, false, bindingComponent);
  }

  public static ObjBasetextShuomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBasetextShuomingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to build, so view should be the root of an
    // inflated obj_basetext_shuoming tree.
    return (ObjBasetextShuomingBinding)bind(bindingComponent, view, R.layout.obj_basetext_shuoming);
  }
}
