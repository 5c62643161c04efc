/*
 * Gives typed handles to the three TextViews of the obj_box_title layout: add, icon and text. Each
 * inflate or bind call ends in DataBindingUtil with R.layout.obj_box_title. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and the returned ViewDataBinding is
 * narrowed to this class by a cast.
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

public abstract class ObjBoxTitleBinding extends ViewDataBinding {
  /**
   * All three view fields are final and filled once by the constructor, so a binding always points
   * at the views of the tree it was made for.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView text;

  protected ObjBoxTitleBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView add, TextView icon, TextView text) {
    // The superclass keeps the component and root view, and localFieldCount tells it how many
    // observable fields it tracks.
    super(bindingComponent, root_, localFieldCount);
    this.add = add;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ObjBoxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When root is given and attachToRoot is false, root only supplies layout parameters, and the
    // returned view is not yet added to it.
    return (ObjBoxTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_box_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBoxTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjBoxTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_box_title, null, false, bindingComponent);
  }

  public static ObjBoxTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBoxTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses an already inflated obj_box_title view instead of creating a new one.
    return (ObjBoxTitleBinding)bind(bindingComponent, view, R.layout.obj_box_title);
  }
}
