/*
 * Gives typed access to the views of the activity_detail_content layout: two LinearLayout fields
 * and the binding of an included toolbar layout. The static inflate and bind overloads resolve the
 * layout id and hand the work to DataBindingUtil, then cast the result to this type.
 * ActivityDetailContentBindingImpl fills the fields. Overloads without a component fall back to
 * DataBindingUtil's default component.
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

public abstract class ActivityDetailContentBinding extends ViewDataBinding {
  @NonNull
    public final LinearLayout main;

  @NonNull
    public final LinearLayout recyclerview2;

  @NonNull
    public final ListToolbarViewBinding viewToolbar;

  /**
   * Stores the views that the subclass found, then registers the toolbar binding as contained, so
   * this binding becomes its container. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected ActivityDetailContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, LinearLayout recyclerview2,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.recyclerview2 = recyclerview2;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the view takes root's layout parameters but is not added to it;
    // root may be null.
    return (ActivityDetailContentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_detail_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach the view, so the caller places the root view
    // itself.
    return (ActivityDetailContentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_detail_content, null, false, bindingComponent);
  }

  public static ActivityDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDetailContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityDetailContentBinding)bind(bindingComponent, view, R.layout.activity_detail_content);
  }
}
