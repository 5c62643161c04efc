/*
 * Provides a binding for the obj_nltlist_title layout that carries no view fields, so callers
 * reach its content only through getRoot. The inflate overloads supply the default component and,
 * in the shortest forms, a null parent with attachToRoot false, then call DataBindingUtil.inflate.
 * The bind overloads wrap an existing view instead.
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

public abstract class ObjNltlistTitleBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding unchanged, since this layout has no views to record.
   */
  protected ObjNltlistTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ObjNltlistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjNltlistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjNltlistTitleBinding>inflate(inflater, R.layout.obj_nltlist_title, root, attachToRoot, component);
  }

  @NonNull
  public static ObjNltlistTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjNltlistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjNltlistTitleBinding>inflate(inflater, R.layout.obj_nltlist_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from obj_nltlist_title rather than inflating a new one, using
   * the default component.
   */
  public static ObjNltlistTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjNltlistTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjNltlistTitleBinding)bind(component, view, R.layout.obj_nltlist_title);
  }
}
