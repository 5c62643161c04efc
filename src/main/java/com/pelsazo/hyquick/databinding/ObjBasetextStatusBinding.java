/*
 * Provides the data binding for the obj_basetext_status layout, holding its two TextViews, name
 * and status. Inflation always goes through DataBindingUtil.inflate with
 * R.layout.obj_basetext_status, either under an optional parent or detached. Binding an existing
 * view goes through ViewDataBinding.bind with the same id. Overloads without a component use the
 * default one.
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

public abstract class ObjBasetextStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * name and status are both TextView, so the argument order alone decides which field gets which
   * view.
   */
  protected ObjBasetextStatusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.status = status;
  }

  @NonNull
  public static ObjBasetextStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience form that adds the default component. The four-argument overload does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBasetextStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true places the inflated tree inside root. false only borrows root for
    // measuring layout parameters.
    return DataBindingUtil.<ObjBasetextStatusBinding>inflate(inflater, R.layout.obj_basetext_status, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBasetextStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBasetextStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is detached because null and false are passed as parent and attach flag.
    return DataBindingUtil.<ObjBasetextStatusBinding>inflate(inflater, R.layout.obj_basetext_status, null, false, bindingComponent);
  }

  public static ObjBasetextStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBasetextStatusBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view is expected to be the root of an obj_basetext_status tree, since this id picks the
    // binding.
    return (ObjBasetextStatusBinding)bind(bindingComponent, view, R.layout.obj_basetext_status);
  }
}
