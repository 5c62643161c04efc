/*
 * Gives typed access to the activity_businesscard layout. Its views are two LinearLayout entries,
 * the root LinearLayout and the binding of an included toolbar. Instances come from inflate or
 * bind. Overloads without a component pass DataBindingUtil's default to the ones that take it.
 * Those call DataBindingUtil with R.layout.activity_businesscard and cast the result. The
 * constructor keeps the views and registers the toolbar binding as contained in this one.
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

import com.pelsazo.hyquick.R;

public abstract class ActivityBusinesscardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout businessPaizhao;

  @NonNull
  public final LinearLayout businessPhoto;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityBusinesscardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout businessPaizhao, LinearLayout businessPhoto,
      LinearLayout main, ListToolbarViewBinding viewToolbar) {
    // The superclass receives the component, root view and observed-field count before any field
    // here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.businessPaizhao = businessPaizhao;
    this.businessPhoto = businessPhoto;
    this.main = main;
    this.viewToolbar = viewToolbar;
    // Ties the included toolbar binding to this one. It must run after viewToolbar is assigned,
    // since it reads the field.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityBusinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is valid because DataBindingUtil selects the binding class registered for this
    // layout id.
    return (ActivityBusinesscardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_businesscard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinesscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinesscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false leaves the view unattached, for the caller to place.
    return (ActivityBusinesscardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_businesscard, null, false, component);
  }

  public static ActivityBusinesscardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBusinesscardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_businesscard instead of inflating anew.
    return (ActivityBusinesscardBinding)bind(component, view, R.layout.activity_businesscard);
  }
}
