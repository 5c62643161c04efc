/*
 * Gives typed, non-null references to the views of the activity_card_edit layout and to the
 * binding of its included toolbar layout. Callers get an instance in one of two ways: inflate
 * builds the view tree from R.layout.activity_card_edit, and bind wraps a tree that is already
 * inflated. Both paths end in the data binding library, which passes the located views to the
 * protected constructor; the fields do not change after that.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityCardEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final LinearLayout extend;

  @NonNull
  public final TextView extendIcon;

  @NonNull
  public final TextView extendTv;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout recyclerview;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * The parameters arrive already resolved from the layout. _localFieldCount tells the base class
   * how many observed fields the subclass tracks; ActivityCardEditBindingImpl passes 1.
   */
  protected ActivityCardEditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView cardImg, LinearLayout extend, TextView extendIcon,
      TextView extendTv, LinearLayout main, LinearLayout recyclerview,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImg = cardImg;
    this.extend = extend;
    this.extendIcon = extendIcon;
    this.extendTv = extendTv;
    this.main = main;
    this.recyclerview = recyclerview;
    this.viewToolbar = viewToolbar;
    // Registers viewToolbar as contained in this binding, so the base class manages it as part of
    // this binding rather than as a standalone one.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil; it may be null, which the four-argument
    // form accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root, and the returned binding still
    // refers to the layout's own views.
    return DataBindingUtil.<ActivityCardEditBinding>inflate(inflater, R.layout.activity_card_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<ActivityCardEditBinding>inflate(inflater, R.layout.activity_card_edit, null, false, bindingComponent);
  }

  public static ActivityCardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCardEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for a view inflated from activity_card_edit; the cast assumes the view
    // really came from that layout.
    return (ActivityCardEditBinding)bind(bindingComponent, view, R.layout.activity_card_edit);
  }
}
