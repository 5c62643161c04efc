/*
 * Exposes the views of the activity_wxjp layout as non-null public fields. It also offers static
 * entry points that create a binding either by inflating that layout or by binding a view that is
 * already inflated. Each overload without a DataBindingComponent passes DataBindingUtil's default
 * component to its twin, and that twin gives the layout id to DataBindingUtil or to
 * ViewDataBinding.bind. A concrete subclass finds the views and supplies them to the protected
 * constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * Every field is final and set exactly once in the constructor. viewToolbar holds the nested
 * binding of the included toolbar rather than a View.
 */
public abstract class ActivityWxjpBinding extends ViewDataBinding {
  @NonNull
  public final Button btstart;

  @NonNull
  public final TextView cishu;

  @NonNull
  public final ImageView imgwx;

  @NonNull
  public final ImageView imgzfb;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView ts;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  @NonNull
  public final TextView xiaomi;

  protected ActivityWxjpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btstart, TextView cishu, ImageView imgwx, ImageView imgzfb,
      LinearLayout main, TextView phoneNum, TextView ts, ListToolbarViewBinding viewToolbar,
      TextView xiaomi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btstart = btstart;
    this.cishu = cishu;
    this.imgwx = imgwx;
    this.imgzfb = imgzfb;
    this.main = main;
    this.phoneNum = phoneNum;
    this.ts = ts;
    this.viewToolbar = viewToolbar;
    // Links the included toolbar binding to this binding so that its rebind requests go through
    // this one. The call must come after the field is assigned, or it would receive null.
    setContainedBinding(this.viewToolbar);
    this.xiaomi = xiaomi;
  }

  @NonNull
  public static ActivityWxjpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxjpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates R.layout.activity_wxjp and returns the binding it created for that
    // layout; the generic argument only fixes the return type.
    return DataBindingUtil.<ActivityWxjpBinding>inflate(inflater, R.layout.activity_wxjp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxjpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxjpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and no
    // parent layout parameters.
    return DataBindingUtil.<ActivityWxjpBinding>inflate(inflater, R.layout.activity_wxjp, null, false, component);
  }

  public static ActivityWxjpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWxjpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from activity_wxjp. The cast fails if the
    // view came from another layout.
    return (ActivityWxjpBinding)bind(component, view, R.layout.activity_wxjp);
  }
}
