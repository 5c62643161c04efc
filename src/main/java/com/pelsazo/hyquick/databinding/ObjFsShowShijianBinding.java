/*
 * Binds the obj_fs_show_shijian layout to a typed object whose final fields expose its two
 * TextViews. The static inflate and bind overloads differ only in which arguments they supply, and
 * the default DataBindingUtil component is used whenever none is passed.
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

public abstract class ObjFsShowShijianBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView shijian;

  /**
   * The superclass is set up with the component, root and local field count before the two views
   * are stored; both fields are final and assigned only here.
   */
  protected ObjFsShowShijianBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView shijian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.shijian = shijian;
  }

  @NonNull
  public static ObjFsShowShijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated views are added to root; with
    // attachToRoot false, root only supplies layout parameters.
    return (ObjFsShowShijianBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shijian, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowShijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowShijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowShijianBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_shijian, null, false, bindingComponent);
  }

  public static ObjFsShowShijianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowShijianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast only holds for a view that was inflated from obj_fs_show_shijian.
    return (ObjFsShowShijianBinding)bind(bindingComponent, view, R.layout.obj_fs_show_shijian);
  }
}
