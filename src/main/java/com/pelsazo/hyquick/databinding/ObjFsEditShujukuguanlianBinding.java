/*
 * Holds the cn, jiantou and shujukuguanlian views of the obj_fs_edit_shujukuguanlian layout and
 * builds bindings for it. The simpler overloads add DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking ones. Those call DataBindingUtil.inflate or ViewDataBinding.bind
 * with the layout id and cast the result to this type.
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

public abstract class ObjFsEditShujukuguanlianBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final View jiantou;

  @NonNull
  public final TextView shujukuguanlian;

  /**
   * Protected so only a subclass constructs it; the views it passes are kept in final fields.
   */
  protected ObjFsEditShujukuguanlianBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, View jiantou, TextView shujukuguanlian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.jiantou = jiantou;
    this.shujukuguanlian = shujukuguanlian;
  }

  @NonNull
  public static ObjFsEditShujukuguanlianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShujukuguanlianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A layout mapped to another binding class would make this cast throw ClassCastException;
    // attachToRoot true adds the view to root.
    return (ObjFsEditShujukuguanlianBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shujukuguanlian, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditShujukuguanlianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShujukuguanlianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attaching, so the caller decides where the returned root view goes.
    return (ObjFsEditShujukuguanlianBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shujukuguanlian, null, false, component);
  }

  public static ObjFsEditShujukuguanlianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditShujukuguanlianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view rather than creating a new one.
    return (ObjFsEditShujukuguanlianBinding)bind(component, view, R.layout.obj_fs_edit_shujukuguanlian);
  }
}
