package com.pelsazo.hyquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.pelsazo.hyquick.R;

/**
 * Typed holder for the views of R.layout.activity_tdt_map_show. Every public field is final, set
 * once in the constructor and marked non-null.
 */
public abstract class ActivityTdtMapShowBinding extends ViewDataBinding {
  @NonNull
  public final WebView dituMap1;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView textView18;

  /**
   * Holds the binding of the included list_toolbar_view layout rather than a plain view, so its
   * own fields and lifecycle are reached through it.
   */
  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * Argument order must match the casts from the bindings array in the subclass constructor;
   * swapping two views of the same type would not fail at runtime.
   */
  protected ActivityTdtMapShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView dituMap1, LinearLayout main, Spinner spinner1, TextView textView18,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dituMap1 = dituMap1;
    this.main = main;
    this.spinner1 = spinner1;
    this.textView18 = textView18;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public static ActivityTdtMapShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component held by DataBindingUtil. A non-null parent supplies layout params
    // for the root, which is added to parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} with default BindingComponent instead or pass the
   * required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTdtMapShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTdtMapShowBinding>inflateInternal(inflater, R.layout.activity_tdt_map_show, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTdtMapShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * with default BindingComponent instead or pass the required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTdtMapShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTdtMapShowBinding>inflateInternal(inflater, R.layout.activity_tdt_map_show, null, false, component);
  }

  public static ActivityTdtMapShowBinding bind(@NonNull View view) {
    // The view must be the root of an activity_tdt_map_show layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} with
   * default BindingComponent instead or pass the required bindingComponent.
   */
  @Deprecated
  public static ActivityTdtMapShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTdtMapShowBinding)bind(component, view, R.layout.activity_tdt_map_show);
  }
}
