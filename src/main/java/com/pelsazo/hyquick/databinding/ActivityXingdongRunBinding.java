/*
 * Holds typed, non-null references to the views of the activity_xingdong_run layout, including a
 * RecyclerView, a PullRefresh, several layouts and TextViews, and the nested toolbar binding
 * viewToolba1r. Static inflate and bind overloads create the binding. Overloads without a
 * component substitute DataBindingUtil's default and delegate to the overload that names
 * R.layout.activity_xingdong_run. A concrete subclass finds the views and passes them to the
 * protected constructor in its parameter order.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

/**
 * Every field is final and assigned once. Callers reach the toolbar's own views through
 * viewToolba1r, which is a binding and not a View.
 */
public abstract class ActivityXingdongRunBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout XDHAdd;

  @NonNull
  public final LinearLayout bottombar1;

  @NonNull
  public final RelativeLayout daibanbt;

  @NonNull
  public final TextView iconFontTextview;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PullRefresh pullRefresh2;

  @NonNull
  public final RecyclerView recyclerview3;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final ListToolbarViewBinding viewToolba1r;

  @NonNull
  public final TextView vtn1;

  @NonNull
  public final LinearLayout xraddLinearLayout;

  /**
   * Thirteen view arguments follow the local field count, and each is stored in the field of the
   * same name.
   */
  protected ActivityXingdongRunBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout XDHAdd, LinearLayout bottombar1,
      RelativeLayout daibanbt, TextView iconFontTextview, TextView iconMore, LinearLayout main,
      PullRefresh pullRefresh2, RecyclerView recyclerview3, TextView textView28,
      TextView textView30, ListToolbarViewBinding viewToolba1r, TextView vtn1,
      LinearLayout xraddLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.XDHAdd = XDHAdd;
    this.bottombar1 = bottombar1;
    this.daibanbt = daibanbt;
    this.iconFontTextview = iconFontTextview;
    this.iconMore = iconMore;
    this.main = main;
    this.pullRefresh2 = pullRefresh2;
    this.recyclerview3 = recyclerview3;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.viewToolba1r = viewToolba1r;
    // Links the toolbar binding to this one so its rebind requests pass through here; it sits
    // after the assignment so the field is non-null.
    setContainedBinding(this.viewToolba1r);
    this.vtn1 = vtn1;
    this.xraddLinearLayout = xraddLinearLayout;
  }

  @NonNull
  public static ActivityXingdongRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view is not added to root, which only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXingdongRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates the layout and returns the binding created for it.
    return DataBindingUtil.<ActivityXingdongRunBinding>inflate(inflater, R.layout.activity_xingdong_run, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXingdongRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXingdongRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root view detached.
    return DataBindingUtil.<ActivityXingdongRunBinding>inflate(inflater, R.layout.activity_xingdong_run, null, false, component);
  }

  public static ActivityXingdongRunBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityXingdongRunBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for a view already inflated from activity_xingdong_run. The
    // cast fails for views from another layout.
    return (ActivityXingdongRunBinding)bind(component, view, R.layout.activity_xingdong_run);
  }
}
