/*
 * Gives typed access to the views of the activity_batch_action layout: five buttons, the root
 * LinearLayout and the binding of an included toolbar layout. Callers get an instance from inflate
 * or bind. Each overload without a component passes DataBindingUtil's default component to the
 * overload that takes one. That overload asks DataBindingUtil to inflate or bind the layout, then
 * casts the result. The constructor stores the views and ties the toolbar binding to this one.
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

public abstract class ActivityBatchActionBinding extends ViewDataBinding {
  @NonNull
  public final Button batchJp;

  @NonNull
  public final Button batchQq;

  @NonNull
  public final Button batchSms;

  @NonNull
  public final Button batchWx;

  @NonNull
  public final Button batchWxmk;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityBatchActionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button batchJp, Button batchQq, Button batchSms, Button batchWx,
      Button batchWxmk, LinearLayout main, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchJp = batchJp;
    this.batchQq = batchQq;
    this.batchSms = batchSms;
    this.batchWx = batchWx;
    this.batchWxmk = batchWxmk;
    this.main = main;
    this.viewToolbar = viewToolbar;
    // Registers the included toolbar binding as contained in this one. It must come after
    // viewToolbar is assigned, because it reads that field.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityBatchActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that set none still get a working binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatchActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil picks the concrete binding class from the layout id,
    // and R.layout.activity_batch_action maps to a subclass of this type.
    return (ActivityBatchActionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_batch_action, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatchActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the new view detached; the caller must add it
    // to a window or parent itself.
    return (ActivityBatchActionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_batch_action, null, false, component);
  }

  public static ActivityBatchActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBatchActionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The layout id
    // lets the library choose the matching binding class.
    return (ActivityBatchActionBinding)bind(component, view, R.layout.activity_batch_action);
  }
}
