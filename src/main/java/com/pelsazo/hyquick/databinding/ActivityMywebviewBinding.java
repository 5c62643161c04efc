/*
 * Exposes typed references to the activity_mywebview layout: the root linear layout, the nested
 * toolbar binding and a WebView. The inflate overloads create a new tree from that layout via
 * DataBindingUtil, and the bind overloads wrap a tree already inflated from it. Overloads without
 * a component pass DataBindingUtil's default one, and results are cast to this type.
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

public abstract class ActivityMywebviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  @NonNull
  public final WebView webview;

  protected ActivityMywebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, ListToolbarViewBinding viewToolbar, WebView webview) {
    // viewToolbar must be assigned before setContainedBinding so toolbar changes reach this
    // parent. The webview gets no such link and is only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
    this.webview = webview;
  }

  @NonNull
  public static ActivityMywebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMywebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, root must be non-null; with false, root only supplies layout params
    // for the new tree.
    return (ActivityMywebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mywebview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMywebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMywebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (ActivityMywebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mywebview, null, false, component);
  }

  public static ActivityMywebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMywebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from activity_mywebview for a binding of this
    // type to come back.
    return (ActivityMywebviewBinding)bind(component, view, R.layout.activity_mywebview);
  }
}
