/*
 * Wraps the obj_fs_show_sldw layout and exposes its sldw TextView and one other TextView as final
 * public fields. Instances come from inflate, which inflates the layout, or from bind, which
 * attaches to a root already inflated from it. The default DataBindingUtil component is used
 * wherever none is passed.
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

public abstract class ObjFsShowSldwBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView sldw;

  /**
   * Assigns the views after the superclass constructor runs; the fields are final, so this is
   * their only assignment.
   */
  protected ObjFsShowSldwBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView sldw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.sldw = sldw;
  }

  @NonNull
  public static ObjFsShowSldwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowSldwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit ViewDataBinding type argument makes the call return the base type, which is
    // then cast to this class.
    return (ObjFsShowSldwBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_sldw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowSldwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowSldwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null root and false, so the caller attaches the returned root itself.
    return (ObjFsShowSldwBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_show_sldw, null, false, bindingComponent);
  }

  public static ObjFsShowSldwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowSldwBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of an obj_fs_show_sldw layout.
    return (ObjFsShowSldwBinding)bind(bindingComponent, view, R.layout.obj_fs_show_sldw);
  }
}
