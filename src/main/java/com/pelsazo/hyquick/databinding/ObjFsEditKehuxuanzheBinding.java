/*
 * Exposes the five views of layout R.layout.obj_fs_edit_kehuxuanzhe as final fields: the TextViews
 * add, cn, iconMore and kehuxuanzhe, plus the ImageView clean. A binding is made either by
 * inflating the layout, with or without a parent, or by binding a view inflated from it earlier.
 * Every overload without a DataBindingComponent substitutes DataBindingUtil.getDefaultComponent().
 * Since the fields are final, any handlers a caller sets on these views stay on the same instances
 * for as long as the binding lives.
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

public abstract class ObjFsEditKehuxuanzheBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  /**
   * The only ImageView here; the other four referenced views are TextViews.
   */
  @NonNull
  public final ImageView clean;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final TextView kehuxuanzhe;

  /**
   * The parameters arrive in alphabetical order of field name and are assigned in that same order.
   * Reordering them would need matching changes wherever this constructor is called.
   */
  protected ObjFsEditKehuxuanzheBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView add, ImageView clean, TextView cn, TextView iconMore,
      TextView kehuxuanzhe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.clean = clean;
    this.cn = cn;
    this.iconMore = iconMore;
    this.kehuxuanzhe = kehuxuanzhe;
  }

  @NonNull
  public static ObjFsEditKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // This is the shared end point for both parented inflate overloads; it returns the binding,
    // and with attachToRoot true the view has also been added to root.
    return DataBindingUtil.<ObjFsEditKehuxuanzheBinding>inflate(inflater, R.layout.obj_fs_edit_kehuxuanzhe, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKehuxuanzheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false makes this path return a detached tree, so the caller must add
    // binding.getRoot() to a parent itself.
    return DataBindingUtil.<ObjFsEditKehuxuanzheBinding>inflate(inflater, R.layout.obj_fs_edit_kehuxuanzhe, null, false, bindingComponent);
  }

  public static ObjFsEditKehuxuanzheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditKehuxuanzheBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the inherited ViewDataBinding result and relies on view being the root of
    // an obj_fs_edit_kehuxuanzhe layout.
    return (ObjFsEditKehuxuanzheBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_kehuxuanzhe);
  }
}
