/*
 * Holds typed references to the views of the activity_listen_notification layout: a root
 * LinearLayout, a MyWebView and the binding of an included toolbar layout. The inflate overloads
 * build that view tree and return the binding. The bind overloads attach a binding to a view tree
 * that already exists. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() to the fuller overload, so every path ends in one library
 * call with the same layout id.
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

import com.pelsazo.ds.tbs.MyWebView;
import com.pelsazo.hyquick.R;

public abstract class ActivityListenNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MyWebView tbswebview;

  /**
   * A binding, not a view: the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityListenNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, MyWebView tbswebview,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.tbswebview = tbswebview;
    this.viewToolbar = viewToolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this one.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityListenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the returned root view stays detached.
    return DataBindingUtil.<ActivityListenNotificationBinding>inflate(inflater, R.layout.activity_listen_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false build the tree with no parent layout parameters and leave it
    // unattached, so the caller must add the root view itself.
    return DataBindingUtil.<ActivityListenNotificationBinding>inflate(inflater, R.layout.activity_listen_notification, null, false, component);
  }

  public static ActivityListenNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityListenNotificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The shared bind helper returns the general ViewDataBinding type, so the result is cast to
    // this layout's binding.
    return (ActivityListenNotificationBinding)bind(component, view, R.layout.activity_listen_notification);
  }
}
