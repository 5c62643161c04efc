/*
 * Binds the obj_basetext_small layout with Android data binding and exposes its single TextView,
 * name. Callers either inflate a fresh view tree through the inflate overloads, which all route to
 * DataBindingUtil.inflate, or wrap an existing tree through bind, which routes to
 * ViewDataBinding.bind. The shorter overloads supply DataBindingUtil.getDefaultComponent() as the
 * component.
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

public abstract class ObjBasetextSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * name is assigned once here and is final, so it keeps pointing at the view found when the
   * binding was made.
   */
  protected ObjBasetextSmallBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ObjBasetextSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, root is still used for
    // layout parameters. When it is true, the new view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBasetextSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBasetextSmallBinding>inflate(inflater, R.layout.obj_basetext_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBasetextSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBasetextSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is unattached and the caller must add it to a
    // hierarchy itself.
    return DataBindingUtil.<ObjBasetextSmallBinding>inflate(inflater, R.layout.obj_basetext_small, null, false, bindingComponent);
  }

  public static ObjBasetextSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBasetextSmallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The obj_basetext_small id selects the binding the library creates for view.
    return (ObjBasetextSmallBinding)bind(bindingComponent, view, R.layout.obj_basetext_small);
  }
}
