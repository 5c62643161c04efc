/*
 * Holds typed references to the views of the activity_liushuixian layout: a Button, a ListView, a
 * root LinearLayout and the binding of an included toolbar layout. The inflate overloads create
 * the view tree and the bind overloads wrap a tree that is already inflated. Overloads that take
 * no DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the fuller overload, so
 * each path ends in one library call with the same layout id.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelsazo.hyquick.R;

public abstract class ActivityLiushuixianBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout main;

  /**
   * The included toolbar's binding object; its views sit behind its own fields.
   */
  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityLiushuixianBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button, ListView list, LinearLayout main,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.list = list;
    this.main = main;
    this.viewToolbar = viewToolbar;
    // Links the toolbar binding to this one as its container, so a rebind the toolbar requests is
    // carried out through this binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityLiushuixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiushuixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root, if given, only lends layout parameters and the returned
    // view is not added to it.
    return DataBindingUtil.<ActivityLiushuixianBinding>inflate(inflater, R.layout.activity_liushuixian, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiushuixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiushuixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view gets no parent layout parameters and must be attached by the
    // caller.
    return DataBindingUtil.<ActivityLiushuixianBinding>inflate(inflater, R.layout.activity_liushuixian, null, false, component);
  }

  public static ActivityLiushuixianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiushuixianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the general binding returned by the shared helper to this layout's type.
    return (ActivityLiushuixianBinding)bind(component, view, R.layout.activity_liushuixian);
  }
}
