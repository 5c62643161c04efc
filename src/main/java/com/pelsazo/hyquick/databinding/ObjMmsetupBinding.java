/*
 * Exposes the views of the obj_mmsetup layout, a TextView, two LinearLayouts, an ImageView and an
 * EditText, as final fields of one binding object. Instances come from the inflate overloads,
 * which all reach DataBindingUtil.inflate with R.layout.obj_mmsetup, or from bind on a view
 * already holding that layout. The view fields are set once in the constructor and point into the
 * tree returned by getRoot.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjMmsetupBinding extends ViewDataBinding {
  @NonNull
  public final TextView changan;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ImageView searchClean;

  @NonNull
  public final EditText searchEdit;

  /**
   * Argument order matters, because the views are passed by position and assigned to the fields in
   * the same order. A swapped pair of same-typed views such as layout and layoutSearch would still
   * compile but would point at the wrong views.
   */
  protected ObjMmsetupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView changan, LinearLayout layout, LinearLayout layoutSearch,
      ImageView searchClean, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changan = changan;
    this.layout = layout;
    this.layoutSearch = layoutSearch;
    this.searchClean = searchClean;
    this.searchEdit = searchEdit;
  }

  @NonNull
  public static ObjMmsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjMmsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjMmsetupBinding>inflate(inflater, R.layout.obj_mmsetup, root, attachToRoot, component);
  }

  @NonNull
  public static ObjMmsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add the result to a container before it is
   * shown.
   */
  @NonNull
  public static ObjMmsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjMmsetupBinding>inflate(inflater, R.layout.obj_mmsetup, null, false, component);
  }

  public static ObjMmsetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjMmsetupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjMmsetupBinding)bind(component, view, R.layout.obj_mmsetup);
  }
}
