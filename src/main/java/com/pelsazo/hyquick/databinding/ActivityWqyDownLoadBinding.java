/*
 * Declares the typed handle for the activity_wqy_down_load layout: a ListView, a LinearLayout
 * root, a title TextView and the binding of an included toolbar. The protected constructor stores
 * views that a subclass has located and registers the toolbar binding as contained. Callers obtain
 * instances through the static inflate overloads, which inflate R.layout.activity_wqy_down_load
 * via DataBindingUtil, or through bind for an existing view. Each overload without a component
 * falls back to DataBindingUtil.getDefaultComponent().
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
import android.widget.ListView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityWqyDownLoadBinding extends ViewDataBinding {
  /**
   * ListView from the layout; this class only holds the reference and sets no adapter.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout main;

  /**
   * TextView named searchtitle in the layout; it is stored here but never given text.
   */
  @NonNull
  public final TextView searchtitle;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityWqyDownLoadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView list, LinearLayout main, TextView searchtitle,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.main = main;
    this.searchtitle = searchtitle;
    this.viewToolbar = viewToolbar;
    // Links the toolbar binding to this container, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityWqyDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated layout joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWqyDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWqyDownLoadBinding>inflate(inflater, R.layout.activity_wqy_down_load, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWqyDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWqyDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent or attachment, so the caller must place getRoot() itself.
    return DataBindingUtil.<ActivityWqyDownLoadBinding>inflate(inflater, R.layout.activity_wqy_down_load, null, false, component);
  }

  public static ActivityWqyDownLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWqyDownLoadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id lets the base bind pick the matching binding; the cast assumes view is the
    // root of activity_wqy_down_load.
    return (ActivityWqyDownLoadBinding)bind(component, view, R.layout.activity_wqy_down_load);
  }
}
