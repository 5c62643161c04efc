/*
 * Gives typed, non-null access to the views of the activity_wxmlyq layout: five Buttons, the root
 * LinearLayout and the nested toolbar binding. Static inflate and bind overloads create the
 * binding. Those without a component use DataBindingUtil's default and delegate to the overload
 * that passes R.layout.activity_wxmlyq on. A concrete subclass supplies the views to the protected
 * constructor.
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

import com.pelsazo.hyquick.R;

/**
 * All fields are final and set once; viewToolbar is the nested binding of the included toolbar
 * layout.
 */
public abstract class ActivityWxmlyqBinding extends ViewDataBinding {
  @NonNull
  public final Button fz1;

  @NonNull
  public final Button fz2;

  @NonNull
  public final Button fz3;

  @NonNull
  public final Button fz4;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button mlurl;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityWxmlyqBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button fz1, Button fz2, Button fz3, Button fz4, LinearLayout main,
      Button mlurl, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fz1 = fz1;
    this.fz2 = fz2;
    this.fz3 = fz3;
    this.fz4 = fz4;
    this.main = main;
    this.mlurl = mlurl;
    this.viewToolbar = viewToolbar;
    // Links the toolbar's binding to this one so that its changes propagate upward. It runs after
    // the assignment so that it never receives null.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityWxmlyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxmlyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates the layout and returns its binding; the generic argument fixes the
    // result type.
    return DataBindingUtil.<ActivityWxmlyqBinding>inflate(inflater, R.layout.activity_wxmlyq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxmlyqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxmlyqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view is left detached.
    return DataBindingUtil.<ActivityWxmlyqBinding>inflate(inflater, R.layout.activity_wxmlyq, null, false, component);
  }

  public static ActivityWxmlyqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWxmlyqBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Finds or creates the binding for an already-inflated activity_wxmlyq view; the cast fails
    // for a view from another layout.
    return (ActivityWxmlyqBinding)bind(component, view, R.layout.activity_wxmlyq);
  }
}
