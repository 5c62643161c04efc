/*
 * Gives typed access to the views of R.layout.list_toolbar_view: the constructor sets the five
 * view fields once, and the static inflate and bind overloads create a binding for that layout or
 * attach one to views that already exist. Each short overload fills in the missing component with
 * DataBindingUtil.getDefaultComponent() and forwards to its full form, so a change to how the
 * layout is loaded belongs in the full forms only.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ListToolbarViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout viewList;

  /**
   * Only a subclass can call this, since the class is abstract; localFieldCount goes on to the
   * base class, and each view argument is stored as is in the final field of the same name.
   */
  protected ListToolbarViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LinearLayout search, TextView textTitle, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout
      , LinearLayout viewList) {
    super(bindingComponent, root, localFieldCount);
    this.search = search;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewList = viewList;
  }

  @NonNull
  public static ListToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ListToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ListToolbarViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_toolbar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned root view is detached and has no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ListToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ListToolbarViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.list_toolbar_view, null, false, component);
  }

  public static ListToolbarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListToolbarViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListToolbarViewBinding)bind(component, view, R.layout.list_toolbar_view);
  }
}
