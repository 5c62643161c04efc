/*
 * Gives typed access to the activity_blueooth_print layout. Its views are three TextViews, the
 * root LinearLayout and the binding of an included toolbar. The static inflate and bind methods
 * build instances: overloads without a component supply DataBindingUtil's default and delegate.
 * The component-taking overloads call DataBindingUtil with this layout's id and cast the result.
 * The constructor stores the views and registers the toolbar as a contained binding.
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

public abstract class ActivityBlueoothPrintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView printExit;

  @NonNull
  public final TextView printTitle;

  @NonNull
  public final TextView printTv;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityBlueoothPrintBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, TextView printExit, TextView printTitle,
      TextView printTv, ListToolbarViewBinding viewToolbar) {
    // The superclass is given the component, root and count of observed local fields before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.printExit = printExit;
    this.printTitle = printTitle;
    this.printTv = printTv;
    this.viewToolbar = viewToolbar;
    // Links the toolbar binding to this one as its container; it requires viewToolbar to be
    // assigned first.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityBlueoothPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for callers that pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlueoothPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is sound because the concrete class is chosen by the library from
    // R.layout.activity_blueooth_print.
    return (ActivityBlueoothPrintBinding)DataBindingUtil.inflate(inflater, R.layout.activity_blueooth_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlueoothPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlueoothPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment; the caller must place the returned root view.
    return (ActivityBlueoothPrintBinding)DataBindingUtil.inflate(inflater, R.layout.activity_blueooth_print, null, false, component);
  }

  public static ActivityBlueoothPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBlueoothPrintBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (ActivityBlueoothPrintBinding)bind(component, view, R.layout.activity_blueooth_print);
  }
}
