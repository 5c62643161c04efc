/*
 * Binds layout R.layout.obj_fs_edit_libouttable to a class whose only view field is the
 * LinearLayout linearlayout. Since only that container is exposed, callers that need more views
 * typically add or look up children inside it themselves. Entry is through the static inflate
 * overloads, which create the tree, or bind, which wraps an existing tree. Each shorter overload
 * supplies DataBindingUtil.getDefaultComponent() and forwards to a longer one that passes the
 * fixed layout id.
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
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

/**
 * Unlike the other bindings in this package, this one holds a single view field and no TextView.
 */
public abstract class ObjFsEditLibouttableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearlayout;

  /**
   * Stores the one LinearLayout reference and passes _localFieldCount through to ViewDataBinding
   * unchanged.
   */
  protected ObjFsEditLibouttableBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearlayout = linearlayout;
  }

  @NonNull
  public static ObjFsEditLibouttableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditLibouttableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // params.
    return DataBindingUtil.<ObjFsEditLibouttableBinding>inflate(inflater, R.layout.obj_fs_edit_libouttable, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditLibouttableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditLibouttableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null root and false mean the returned tree has no parent until the caller adds
    // binding.getRoot() to one.
    return DataBindingUtil.<ObjFsEditLibouttableBinding>inflate(inflater, R.layout.obj_fs_edit_libouttable, null, false, bindingComponent);
  }

  public static ObjFsEditLibouttableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditLibouttableBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast from ViewDataBinding only holds when view is the root of an obj_fs_edit_libouttable
    // layout, because that layout id is what is passed to bind.
    return (ObjFsEditLibouttableBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_libouttable);
  }
}
