/*
 * Gives typed, non-null access to the activity_yangyu_tishi layout: two buttons, an inner
 * LinearLayout, the root LinearLayout and the binding of the included toolbar. Callers obtain it
 * only through the static inflate and bind methods, which hand the layout id to DataBindingUtil.
 * The concrete subclass then fills all five fields through the protected constructor, in the order
 * its parameters are declared.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivityYangyuTishiBinding extends ViewDataBinding {
  @NonNull
  public final Button bianjifangan;

  @NonNull
  public final Button chongbianjifangan;

  /**
   * The field name comes from the view id; the view itself is a LinearLayout.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * Both buttons share the Button type, so swapping them in a call would compile but bind each
   * field to the other view.
   */
  protected ActivityYangyuTishiBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button bianjifangan, Button chongbianjifangan, LinearLayout list,
      LinearLayout main, ListToolbarViewBinding viewToolbar) {
    super(bindingComponent, root, localFieldCount);
    this.bianjifangan = bianjifangan;
    this.chongbianjifangan = chongbianjifangan;
    this.list = list;
    this.main = main;
    this.viewToolbar = viewToolbar;
    // Makes this binding the container of the toolbar binding, so toolbar rebinds go through this
    // one.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityYangyuTishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYangyuTishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    return DataBindingUtil.<ActivityYangyuTishiBinding>inflate(inflater, R.layout.activity_yangyu_tishi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityYangyuTishiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYangyuTishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return (ActivityYangyuTishiBinding)DataBindingUtil.inflate(inflater, R.layout.activity_yangyu_tishi, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated activity_yangyu_tishi view, using the default component.
   */
  public static ActivityYangyuTishiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYangyuTishiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityYangyuTishiBinding)bind(bindingComponent, view, R.layout.activity_yangyu_tishi);
  }
}
