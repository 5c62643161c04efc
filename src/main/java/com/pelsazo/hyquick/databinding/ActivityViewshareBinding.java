/*
 * Declares the typed handle for the activity_viewshare layout: two TagFlowLayouts, several
 * LinearLayouts, a RadioGroup with three RadioButtons, a ScrollView and the binding of an included
 * toolbar. The protected constructor takes views that a subclass has already located and registers
 * the toolbar as a contained binding. Instances come from the static inflate overloads, which
 * inflate R.layout.activity_viewshare through DataBindingUtil, or from bind on an existing view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.pelsazo.hyquick.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityViewshareBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout flowlayoutField;

  @NonNull
  public final TagFlowLayout flowlayoutMingxi;

  @NonNull
  public final LinearLayout layoutMingxi;

  /**
   * The layout's root view, exposed by name; the implementing subclass passes slot 0 here.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * Typed as LinearLayout despite its name, so only LinearLayout methods are available on it.
   */
  @NonNull
  public final LinearLayout recyclerview;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Binding of the included toolbar layout; its views are reached through this object.
   */
  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  @NonNull
  public final RadioButton viewpic;

  @NonNull
  public final RadioButton wenzi;

  @NonNull
  public final RadioButton wenzipic;

  protected ActivityViewshareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TagFlowLayout flowlayoutField, TagFlowLayout flowlayoutMingxi,
      LinearLayout layoutMingxi, LinearLayout main, RadioGroup radiogroup,
      LinearLayout recyclerview, ScrollView scrollview, ListToolbarViewBinding viewToolbar,
      RadioButton viewpic, RadioButton wenzi, RadioButton wenzipic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowlayoutField = flowlayoutField;
    this.flowlayoutMingxi = flowlayoutMingxi;
    this.layoutMingxi = layoutMingxi;
    this.main = main;
    this.radiogroup = radiogroup;
    this.recyclerview = recyclerview;
    this.scrollview = scrollview;
    this.viewToolbar = viewToolbar;
    // Placed right after viewToolbar is assigned, because setContainedBinding needs the non-null
    // child; the fields that follow do not depend on it.
    setContainedBinding(this.viewToolbar);
    this.viewpic = viewpic;
    this.wenzi = wenzi;
    this.wenzipic = wenzipic;
  }

  @NonNull
  public static ActivityViewshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot decides whether
    // root becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityViewshareBinding>inflate(inflater, R.layout.activity_viewshare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with a null parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<ActivityViewshareBinding>inflate(inflater, R.layout.activity_viewshare, null, false, component);
  }

  public static ActivityViewshareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityViewshareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of activity_viewshare; the layout id lets the base bind
    // choose the matching binding.
    return (ActivityViewshareBinding)bind(component, view, R.layout.activity_viewshare);
  }
}
