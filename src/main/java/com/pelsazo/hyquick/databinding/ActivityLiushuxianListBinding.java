/*
 * Gives typed access to the activity_liushuxian_list layout: two LinearLayouts, named list and
 * main, plus the binding of an included toolbar. The inflate overloads create the views and the
 * bind overloads wrap a tree already in place. Where no DataBindingComponent is given,
 * DataBindingUtil.getDefaultComponent() is passed to the fuller overload, so each path ends in a
 * single library call for this layout id.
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

public abstract class ActivityLiushuxianListBinding extends ViewDataBinding {
  /**
   * Despite its name, this is a LinearLayout, not a list widget.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout main;

  /**
   * This is the toolbar's binding object, not a view.
   */
  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityLiushuxianListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout list, LinearLayout main,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.main = main;
    this.viewToolbar = viewToolbar;
    // Registers this binding as the toolbar binding's container, so the toolbar's rebind requests
    // go through this one.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityLiushuxianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiushuxianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the tree is added to root; when false, root at most supplies
    // layout parameters.
    return DataBindingUtil.<ActivityLiushuxianListBinding>inflate(inflater, R.layout.activity_liushuxian_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiushuxianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiushuxianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is built without a parent and left detached, so the caller attaches the root view.
    return DataBindingUtil.<ActivityLiushuxianListBinding>inflate(inflater, R.layout.activity_liushuxian_list, null, false, component);
  }

  public static ActivityLiushuxianListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiushuxianListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The shared bind helper returns ViewDataBinding, hence the cast.
    return (ActivityLiushuxianListBinding)bind(component, view, R.layout.activity_liushuxian_list);
  }
}
