/*
 * Abstract binding for the activity_tdt_maparbitraryaround layout. It holds one final reference
 * per id-bearing view and offers static factories that either inflate the layout or wrap a view
 * that is already inflated. Each factory without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil.getDefaultComponent(). That twin calls ViewDataBinding with
 * R.layout.activity_tdt_maparbitraryaround, which yields the concrete subclass. The subclass
 * constructor fills every view field exactly once.
 */
package com.pelsazo.hyquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.pelsazo.hyquick.R;

public abstract class ActivityTdtMaparbitraryaroundBinding extends ViewDataBinding {
  /**
   * Each view field is marked NonNull because the subclass constructor supplies it from a mapped
   * slot of the inflated layout.
   */
  @NonNull
  public final WebView dituMap1;

  @NonNull
  public final ImageView dtFaFanhui;

  /**
   * editText is an AutoCompleteTextView, while editText1 is a plain EditText, so code written for
   * one does not fit the other.
   */
  @NonNull
  public final AutoCompleteTextView editText;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final TextView gohere;

  @NonNull
  public final ListView listPoi;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * _localFieldCount sizes the base class's observer table; the subclass passes 0 because it
   * tracks nothing observable.
   */
  protected ActivityTdtMaparbitraryaroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView dituMap1, ImageView dtFaFanhui, AutoCompleteTextView editText,
      EditText editText1, TextView gohere, ListView listPoi, Spinner spinner1, Toolbar toolbar2) {
    // The base constructor must run first, so the view fields are set only after the base binding
    // state exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.dituMap1 = dituMap1;
    this.dtFaFanhui = dtFaFanhui;
    this.editText = editText;
    this.editText1 = editText1;
    this.gohere = gohere;
    this.listPoi = listPoi;
    this.spinner1 = spinner1;
    this.toolbar2 = toolbar2;
  }

  /**
   * With a null parent, the root is not attached anywhere and takes no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityTdtMaparbitraryaroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} with default BindingComponent instead or pass the
   * required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTdtMaparbitraryaroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the matching binding, cast to this
    // type.
    return ViewDataBinding.<ActivityTdtMaparbitraryaroundBinding>inflateInternal(inflater, R.layout.activity_tdt_maparbitraryaround, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static ActivityTdtMaparbitraryaroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * with default BindingComponent instead or pass the required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTdtMaparbitraryaroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves the same as the four-argument form with a null parent and attachToParent set to
    // false.
    return ViewDataBinding.<ActivityTdtMaparbitraryaroundBinding>inflateInternal(inflater, R.layout.activity_tdt_maparbitraryaround, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityTdtMaparbitraryaroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} with
   * default BindingComponent instead or pass the required bindingComponent.
   */
  @Deprecated
  public static ActivityTdtMaparbitraryaroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding by this layout id, so the view must be the root of
    // activity_tdt_maparbitraryaround for the cast to hold.
    return (ActivityTdtMaparbitraryaroundBinding)bind(component, view, R.layout.activity_tdt_maparbitraryaround);
  }
}
