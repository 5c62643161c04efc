/*
 * Declares the typed handle for the activity_web_show layout: a LinearLayout root, a WebView and
 * the binding of an included toolbar. A subclass supplies the located views to the protected
 * constructor, which also registers the toolbar as a contained binding. The static inflate
 * overloads inflate R.layout.activity_web_show through DataBindingUtil, and bind wraps an existing
 * view. Overloads without a component use the default one.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivityWebShowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  /**
   * WebView from the layout; this class only holds the reference and never configures it.
   */
  @NonNull
  public final WebView richweb;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityWebShowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, WebView richweb,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.richweb = richweb;
    this.viewToolbar = viewToolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // pass through here.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityWebShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWebShowBinding>inflate(inflater, R.layout.activity_web_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached, so the caller adds getRoot() to a view
    // hierarchy.
    return DataBindingUtil.<ActivityWebShowBinding>inflate(inflater, R.layout.activity_web_show, null, false, component);
  }

  public static ActivityWebShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebShowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of activity_web_show.
    return (ActivityWebShowBinding)bind(component, view, R.layout.activity_web_show);
  }
}
