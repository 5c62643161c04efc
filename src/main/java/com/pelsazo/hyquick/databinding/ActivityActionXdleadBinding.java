/*
 * Holds typed references to the views of the activity_action_xdlead layout: one TextView, three
 * LinearLayouts and the binding of an included toolbar layout, each as a final field. Callers get
 * an instance in one of two ways: they inflate the layout through an inflate overload, or they
 * wrap an already inflated view with bind. Overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass finds the views and hands them to the
 * constructor, which also ties the toolbar binding to this one.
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

public abstract class ActivityActionXdleadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExt;

  @NonNull
  public final LinearLayout extend;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout recyclerview;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityActionXdleadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnExt, LinearLayout extend, LinearLayout main,
      LinearLayout recyclerview, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExt = btnExt;
    this.extend = extend;
    this.main = main;
    this.recyclerview = recyclerview;
    this.viewToolbar = viewToolbar;
    // Registers the toolbar binding as contained in this one, so the toolbar's rebind requests are
    // routed through this binding rather than scheduled on their own.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityActionXdleadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActionXdleadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because the library builds this class's subclass for this layout id. A
    // null root with attachToRoot false yields a detached view.
    return (ActivityActionXdleadBinding)DataBindingUtil.inflate(inflater, R.layout.activity_action_xdlead, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityActionXdleadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActionXdleadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the returned binding's root
    // view to a hierarchy itself.
    return (ActivityActionXdleadBinding)DataBindingUtil.inflate(inflater, R.layout.activity_action_xdlead, null, false, bindingComponent);
  }

  public static ActivityActionXdleadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityActionXdleadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was inflated elsewhere, looking it up by this layout id instead of
    // inflating again.
    return (ActivityActionXdleadBinding)bind(bindingComponent, view, R.layout.activity_action_xdlead);
  }
}
