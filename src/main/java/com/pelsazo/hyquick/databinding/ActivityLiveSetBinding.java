/*
 * Holds typed references to the activity_live_set layout: four Switch toggles, a TextView, a root
 * LinearLayout and an included toolbar binding. The inflate overloads construct the tree, and the
 * bind overloads wrap one that is already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() to the fuller overload, so every path ends in one library
 * call keyed by R.layout.activity_live_set.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityLiveSetBinding extends ViewDataBinding {
  @NonNull
  public final Switch livedaemon;

  @NonNull
  public final Switch livejob;

  @NonNull
  public final Switch livemusic;

  @NonNull
  public final Switch livepm;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textView6;

  /**
   * The included toolbar's binding, whose fields give access to the toolbar's views.
   */
  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * The parameters are in alphabetical field order, which differs from the order the views sit in
   * the mapped array.
   */
  protected ActivityLiveSetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Switch livedaemon, Switch livejob, Switch livemusic, Switch livepm,
      LinearLayout main, TextView textView6, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livedaemon = livedaemon;
    this.livejob = livejob;
    this.livemusic = livemusic;
    this.livepm = livepm;
    this.main = main;
    this.textView6 = textView6;
    this.viewToolbar = viewToolbar;
    // Sets this binding as the toolbar binding's container, so rebinds the toolbar requests run
    // through this binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityLiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The tree joins root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return DataBindingUtil.<ActivityLiveSetBinding>inflate(inflater, R.layout.activity_live_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment: the caller must place the returned root view itself.
    return DataBindingUtil.<ActivityLiveSetBinding>inflate(inflater, R.layout.activity_live_set, null, false, component);
  }

  public static ActivityLiveSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveSetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Narrows the general binding from the shared bind helper to this layout's type.
    return (ActivityLiveSetBinding)bind(component, view, R.layout.activity_live_set);
  }
}
