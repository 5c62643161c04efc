/*
 * Data binding for the obj_boldline layout, which exposes no child views. Only the root, reached
 * through getRoot(), is available. Inflate overloads create the view via DataBindingUtil.inflate,
 * and bind overloads wrap an already inflated one via ViewDataBinding.bind. When no component is
 * passed, the default one is used.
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

public abstract class ObjBoldlineBinding extends ViewDataBinding {
  /**
   * No view fields are taken, so the constructor only hands the component, the root and the local
   * field count to ViewDataBinding.
   */
  protected ObjBoldlineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ObjBoldlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component. root, when given, supplies layout parameters, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoldlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBoldlineBinding>inflate(inflater, R.layout.obj_boldline, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBoldlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoldlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false leave the inflated view unattached.
    return DataBindingUtil.<ObjBoldlineBinding>inflate(inflater, R.layout.obj_boldline, null, false, bindingComponent);
  }

  public static ObjBoldlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBoldlineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should come from obj_boldline, because this layout id selects the binding built for it.
    return (ObjBoldlineBinding)bind(bindingComponent, view, R.layout.obj_boldline);
  }
}
