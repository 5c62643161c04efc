/*
 * Exposes the four TextViews of the obj_bzlb_list layout (content, day, number and type) as final
 * typed fields. Instances come from the static inflate and bind overloads. Each of these ends in a
 * DataBindingUtil call with R.layout.obj_bzlb_list, and the result is cast to this class. The
 * shorter overloads add the default component.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjBzlbListBinding extends ViewDataBinding {
  /**
   * The constructor fills these fields in its argument order: content, day, number, type.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView type;

  protected ObjBzlbListBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView content, TextView day, TextView number, TextView type) {
    // The base class must be initialised with the root and field count before the four views are
    // stored.
    super(bindingComponent, root_, localFieldCount);
    this.content = content;
    this.day = day;
    this.number = number;
    this.type = type;
  }

  @NonNull
  public static ObjBzlbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBzlbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a parent with attachToRoot false lets the parent supply layout params while the
    // caller decides when to add the view.
    return (ObjBzlbListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_bzlb_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBzlbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBzlbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the returned view is detached, and its root layout params are not built.
    return (ObjBzlbListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_bzlb_list, null, false, bindingComponent);
  }

  public static ObjBzlbListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBzlbListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing obj_bzlb_list view, so no second inflation takes place.
    return (ObjBzlbListBinding)bind(bindingComponent, view, R.layout.obj_bzlb_list);
  }
}
