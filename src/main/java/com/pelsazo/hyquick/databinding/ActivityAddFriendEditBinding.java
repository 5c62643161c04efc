/*
 * Holds typed references to the views of the activity_add_friend_edit layout: two LinearLayouts
 * and the binding of an included toolbar layout, as final fields. An instance is obtained either
 * through an inflate overload, which builds the view tree from the layout id, or through bind,
 * which wraps a view already inflated from that layout. Overloads lacking a component argument use
 * DataBindingUtil's default component. The constructor stores the views supplied by a subclass and
 * links the toolbar binding to this one.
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

public abstract class ActivityAddFriendEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout recyclerview;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityAddFriendEditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, LinearLayout recyclerview,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.recyclerview = recyclerview;
    this.viewToolbar = viewToolbar;
    // Registers the toolbar binding as contained here, so its rebind requests go through this
    // binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityAddFriendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on the library building this class's subclass for this layout id. A null
    // root with attachToRoot false yields a detached tree.
    return (ActivityAddFriendEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_friend_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddFriendEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is supplied, so the caller must attach the returned root view itself.
    return (ActivityAddFriendEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_friend_edit, null, false, bindingComponent);
  }

  public static ActivityAddFriendEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddFriendEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for an existing view by this layout id instead of inflating again.
    return (ActivityAddFriendEditBinding)bind(bindingComponent, view, R.layout.activity_add_friend_edit);
  }
}
