/*
 * Typed handle to the views of the template-selection layout: the grid, the root LinearLayout and
 * the binding of the included toolbar. The static inflate overloads create the layout and its
 * binding together. bind wraps a view tree already inflated from that layout. Overloads that take
 * no component pass DataBindingUtil's default one.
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
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivitySelecttemplateBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivitySelecttemplateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, GridView gridview, LinearLayout main, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridview = gridview;
    this.main = main;
    this.viewToolbar = viewToolbar;
    // Registers the toolbar binding as a child, so its pending bindings run together with this
    // binding's.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivitySelecttemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelecttemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySelecttemplateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_selecttemplate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelecttemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelecttemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the root comes back detached and gets no layout
    // params from a container.
    return (ActivitySelecttemplateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_selecttemplate, null, false, bindingComponent);
  }

  public static ActivitySelecttemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelecttemplateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_selecttemplate, because that layout id selects which
    // binding class is built.
    return (ActivitySelecttemplateBinding)bind(bindingComponent, view, R.layout.activity_selecttemplate);
  }
}
