/*
 * Holds the two TextViews of layout obj_fs_show_dbzjine, cn and dbzjine, as final fields. The
 * short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * full ones, so the layout ID appears only in the full overloads.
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

public abstract class ObjFsShowDbzjineBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView dbzjine;

  protected ObjFsShowDbzjineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView dbzjine) {
    // Both view references are stored after the base class takes the root and the observed-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.dbzjine = dbzjine;
  }

  @NonNull
  public static ObjFsShowDbzjineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowDbzjineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on DataBindingUtil returning the binding registered for this layout ID.
    return ((ObjFsShowDbzjineBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_dbzjine, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowDbzjineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowDbzjineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the caller receives a detached root and must place it in a
    // hierarchy itself.
    return ((ObjFsShowDbzjineBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_dbzjine, null, false, bindingComponent));
  }

  public static ObjFsShowDbzjineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowDbzjineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding of an already inflated view by this layout ID.
    return (ObjFsShowDbzjineBinding)bind(bindingComponent, view, R.layout.obj_fs_show_dbzjine);
  }
}
