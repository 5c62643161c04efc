/*
 * Gives typed, non-null references to the main container, the recyclerview container and the
 * included toolbar binding of the activity_contact_list layout. Callers get an instance from
 * inflate, which builds the tree from R.layout.activity_contact_list, or from bind, which wraps an
 * already inflated tree. Both paths hand the located views to the protected constructor, after
 * which the fields do not change.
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

public abstract class ActivityContactListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout recyclerview;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * Takes the views already located from the layout; _localFieldCount tells the base class how
   * many observed fields the concrete binding tracks.
   */
  protected ActivityContactListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout main, LinearLayout recyclerview,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.recyclerview = recyclerview;
    this.viewToolbar = viewToolbar;
    // Marks viewToolbar as contained in this binding, so the base class manages it with this
    // binding rather than on its own.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil; it may be null, which the four-argument
    // overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root, but the result still binds
    // activity_contact_list's own views.
    return DataBindingUtil.<ActivityContactListBinding>inflate(inflater, R.layout.activity_contact_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller is responsible for adding the root
    // view.
    return DataBindingUtil.<ActivityContactListBinding>inflate(inflater, R.layout.activity_contact_list, null, false, bindingComponent);
  }

  public static ActivityContactListBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContactListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the view's stored binding or builds one; the cast only holds for a view inflated
    // from activity_contact_list.
    return (ActivityContactListBinding)bind(bindingComponent, view, R.layout.activity_contact_list);
  }
}
