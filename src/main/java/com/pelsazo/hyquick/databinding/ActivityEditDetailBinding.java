/*
 * Holds the views of activity_edit_detail, a layout with the same three members as
 * activity_detail_content: the LinearLayouts main and recyclerview2 and an included toolbar
 * binding. The static overloads inflate or bind R.layout.activity_edit_detail through
 * DataBindingUtil and cast the result to this type. They supply the default DataBindingComponent
 * when none is passed.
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
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivityEditDetailBinding extends ViewDataBinding {
  @NonNull
    public final LinearLayout main;

  @NonNull
    public final LinearLayout recyclerview2;

  @NonNull
    public final ListToolbarViewBinding viewToolbar;

  /**
   * Assigns the fields before setContainedBinding, so that call receives the stored toolbar
   * binding and ties it to this binding as its container.
   */
  protected ActivityEditDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, LinearLayout recyclerview2,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.recyclerview2 = recyclerview2;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root. With a null root, nothing
    // is attached.
    return (ActivityEditDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no container and does not attach the view.
    return (ActivityEditDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_detail, null, false, bindingComponent);
  }

  public static ActivityEditDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return (ActivityEditDetailBinding)bind(bindingComponent, view, R.layout.activity_edit_detail);
  }
}
