/*
 * Abstract binding for activity_tdt_xuanzeditu. Its constructor sets thirteen final view
 * references once, ranging from the root RelativeLayout main to a RecyclerView and a ListView.
 * Static factories either inflate the layout or wrap an existing view. The factories without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those overloads pass R.layout.activity_tdt_xuanzeditu to ViewDataBinding and cast the
 * result to this type.
 */
package com.pelsazo.hyquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsazo.hyquick.R;

public abstract class ActivityTdtXuanzedituBinding extends ViewDataBinding {
  /**
   * PoitemAddress and PoitemName keep the capitalised form of their ids, so they look like type
   * names even though they are fields.
   */
  @NonNull
  public final TextView PoitemAddress;

  @NonNull
  public final TextView PoitemName;

  @NonNull
  public final WebView dituMap;

  /**
   * dituRec is a RecyclerView and lishirec is a ListView, so each one needs its own kind of
   * adapter.
   */
  @NonNull
  public final RecyclerView dituRec;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final LinearLayout lineseach;

  @NonNull
  public final ListView lishirec;

  /**
   * main is the layout's root, held in slot 0 by the subclass, and is the same view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout queshengdedizhi;

  @NonNull
  public final LinearLayout search;

  /**
   * searchEdit is a plain EditText, not an AutoCompleteTextView.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView tishi;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * The parameters are sorted by name with upper case first, not in layout order; the subclass
   * reorders its slots to match, so both lists must change together.
   */
  protected ActivityTdtXuanzedituBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView PoitemAddress, TextView PoitemName, WebView dituMap,
      RecyclerView dituRec, ImageView fanhui, LinearLayout lineseach, ListView lishirec,
      RelativeLayout main, LinearLayout queshengdedizhi, LinearLayout search, EditText searchEdit,
      ImageView tishi, Toolbar toolbar2) {
    // The base constructor must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.PoitemAddress = PoitemAddress;
    this.PoitemName = PoitemName;
    this.dituMap = dituMap;
    this.dituRec = dituRec;
    this.fanhui = fanhui;
    this.lineseach = lineseach;
    this.lishirec = lishirec;
    this.main = main;
    this.queshengdedizhi = queshengdedizhi;
    this.search = search;
    this.searchEdit = searchEdit;
    this.tishi = tishi;
    this.toolbar2 = toolbar2;
  }

  /**
   * With a null parent, the root is not attached and takes no layout params from a parent.
   */
  @NonNull
  public static ActivityTdtXuanzedituBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityTdtXuanzedituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for it, cast to this type.
    return ViewDataBinding.<ActivityTdtXuanzedituBinding>inflateInternal(inflater, R.layout.activity_tdt_xuanzeditu, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root itself.
   */
  @NonNull
  public static ActivityTdtXuanzedituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * with default BindingComponent instead or pass the required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTdtXuanzedituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is equivalent to the four-argument form with a null parent and attachToParent set to
    // false.
    return ViewDataBinding.<ActivityTdtXuanzedituBinding>inflateInternal(inflater, R.layout.activity_tdt_xuanzeditu, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTdtXuanzedituBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} with
   * default BindingComponent instead or pass the required bindingComponent.
   */
  @Deprecated
  public static ActivityTdtXuanzedituBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.activity_tdt_xuanzeditu, so the view must be the root of
    // that layout for the cast to hold.
    return (ActivityTdtXuanzedituBinding)bind(component, view, R.layout.activity_tdt_xuanzeditu);
  }
}
