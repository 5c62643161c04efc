/*
 * Gives typed, non-null references to the company list, the search view and the main container of
 * the activity_company layout, plus the binding of its included toolbar. Instances come from
 * inflate, which builds the tree from R.layout.activity_company, or from bind, which wraps an
 * existing tree. Both paths pass the located views to the protected constructor, and the fields
 * stay fixed afterwards.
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
import android.widget.SearchView;

import com.pelsazo.hyquick.R;

public abstract class ActivityCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ListView comList;

  @NonNull
  public final SearchView comSearch;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * The views arrive already located; _localFieldCount is 1 from ActivityCompanyBindingImpl, which
   * observes only the toolbar.
   */
  protected ActivityCompanyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView comList, SearchView comSearch, LinearLayout main,
      ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comList = comList;
    this.comSearch = comSearch;
    this.main = main;
    this.viewToolbar = viewToolbar;
    // Records viewToolbar as contained in this binding, so the base class handles it as part of
    // this binding instead of as a standalone binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; it may be null, which the four-argument
    // form accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree joins root, yet the binding still describes
    // activity_company's own views.
    return DataBindingUtil.<ActivityCompanyBinding>inflate(inflater, R.layout.activity_company, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller places the returned root view.
    return DataBindingUtil.<ActivityCompanyBinding>inflate(inflater, R.layout.activity_company, null, false, bindingComponent);
  }

  public static ActivityCompanyBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCompanyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the view's existing binding or a new one built for it; the cast assumes the view
    // came from activity_company.
    return (ActivityCompanyBinding)bind(bindingComponent, view, R.layout.activity_company);
  }
}
