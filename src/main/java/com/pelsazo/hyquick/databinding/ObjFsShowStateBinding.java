/*
 * Provides a typed binding for the obj_fs_show_state layout with two final TextView fields, url
 * and one more, assigned once in the constructor. Static inflate methods create the layout and
 * bind methods wrap an existing root. Every short overload fills in
 * DataBindingUtil.getDefaultComponent() before deferring to its long form.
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

public abstract class ObjFsShowStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView url;

  protected ObjFsShowStateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.url = url;
  }

  @NonNull
  public static ObjFsShowStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowStateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view is returned detached and the caller must add it to a
    // container.
    return (ObjFsShowStateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_state, null, false, bindingComponent);
  }

  public static ObjFsShowStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowStateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view being the root of an obj_fs_show_state layout; the return is not
    // marked @NonNull.
    return (ObjFsShowStateBinding)bind(bindingComponent, view, R.layout.obj_fs_show_state);
  }
}
