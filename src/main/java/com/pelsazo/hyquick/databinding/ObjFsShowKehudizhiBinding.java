/*
 * Binds layout R.layout.obj_fs_show_kehudizhi to a typed object whose public final fields hold its
 * ImageView and its TextView. The inflate overloads all end in DataBindingUtil.inflate with that
 * layout id, while the bind overloads attach a binding to a view tree that was already inflated.
 * Callers therefore get instances through these static methods, never by construction.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowKehudizhiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView kehuditu;

  @NonNull
  public final TextView text;

  /**
   * The view references are stored once in final fields, so each binding stays tied to the one
   * view tree it was created for.
   */
  protected ObjFsShowKehudizhiBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView kehuditu, TextView text) {
    super(bindingComponent, root_, localFieldCount);
    this.kehuditu = kehuditu;
    this.text = text;
  }

  @NonNull
  public static ObjFsShowKehudizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which the four-argument overload accepts even
    // when no default has been set and it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKehudizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowKehudizhiBinding>inflate(inflater, R.layout.obj_fs_show_kehudizhi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowKehudizhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKehudizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // caller must give the view layout params when adding it to a group.
    return DataBindingUtil.<ObjFsShowKehudizhiBinding>inflate(inflater, R.layout.obj_fs_show_kehudizhi, null, false, bindingComponent);
  }

  public static ObjFsShowKehudizhiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowKehudizhiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowKehudizhiBinding)bind(bindingComponent, view, R.layout.obj_fs_show_kehudizhi);
  }
}
