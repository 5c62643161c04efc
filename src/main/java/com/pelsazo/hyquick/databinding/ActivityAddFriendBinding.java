/*
 * Holds typed references to the views of the activity_add_friend layout: three TextViews, the root
 * LinearLayout and the binding of an included toolbar layout, each as a final field. An instance
 * comes from an inflate overload, which builds the tree from the layout id, or from bind, which
 * wraps an already inflated view. Overloads without a component use DataBindingUtil's default
 * component. The constructor stores the views the subclass supplies and links the toolbar binding
 * to this one.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView btfukuang;

  @NonNull
  public final TextView btstart;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView text;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * Parameters come in alphabetical order of field name. The subclass must pass each view from the
   * array slot it was mapped to.
   */
  protected ActivityAddFriendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btfukuang, TextView btstart, LinearLayout main, TextView text,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btfukuang = btfukuang;
    this.btstart = btstart;
    this.main = main;
    this.text = text;
    this.viewToolbar = viewToolbar;
    // Makes the toolbar binding contained in this one, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library builds this class's subclass for this layout id. A null
    // root with attachToRoot false gives a detached tree.
    return (ActivityAddFriendBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_friend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attaching, the caller adds the root view to a hierarchy itself.
    return (ActivityAddFriendBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_friend, null, false, bindingComponent);
  }

  public static ActivityAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddFriendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view inflated from this layout, with no second inflation.
    return (ActivityAddFriendBinding)bind(bindingComponent, view, R.layout.activity_add_friend);
  }
}
