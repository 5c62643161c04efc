/*
 * Exposes the shouhuoren TextView and a second TextView from the obj_fs_show_shouhuoren layout
 * through final public fields. Inflating and binding are both offered as static methods. Each pair
 * has a short form that supplies DataBindingUtil.getDefaultComponent() and a long form that does
 * the work with R.layout.obj_fs_show_shouhuoren.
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

public abstract class ObjFsShowShouhuorenBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView shouhuoren;

  protected ObjFsShowShouhuorenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView shouhuoren) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.shouhuoren = shouhuoren;
  }

  @NonNull
  public static ObjFsShowShouhuorenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShouhuorenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If root is non-null but attachToRoot is false, root only provides layout parameters and the
    // returned view stays detached.
    return (ObjFsShowShouhuorenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shouhuoren, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowShouhuorenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShouhuorenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (ObjFsShowShouhuorenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shouhuoren, null, false, bindingComponent);
  }

  public static ObjFsShowShouhuorenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowShouhuorenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from obj_fs_show_shouhuoren; the view passed is expected to be
    // that layout's root.
    return (ObjFsShowShouhuorenBinding)bind(bindingComponent, view, R.layout.obj_fs_show_shouhuoren);
  }
}
