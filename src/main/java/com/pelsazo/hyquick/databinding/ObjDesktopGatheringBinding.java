/*
 * Binds layout obj_desktop_gathering and exposes three of its TextViews as final fields so display
 * code can set their text directly. Each inflate overload chooses between the caller's parent and
 * no parent, fills in the default DataBindingComponent when none is given, and then hands the
 * layout id to DataBindingUtil.inflate. The two bind overloads wrap a view that already exists
 * instead of inflating a new one. Instances come only from these static factories because the
 * class is abstract.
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

public abstract class ObjDesktopGatheringBinding extends ViewDataBinding {
  @NonNull
  public final TextView cuId;

  @NonNull
  public final TextView dt;

  @NonNull
  public final TextView money;

  /**
   * cuId, dt and money are all TextViews, so the argument order is the only thing tying each field
   * to its view; reordering the arguments would compile and silently mislabel the fields.
   */
  protected ObjDesktopGatheringBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cuId, TextView dt, TextView money) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cuId = cuId;
    this.dt = dt;
    this.money = money;
  }

  @NonNull
  public static ObjDesktopGatheringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into root and attaches when attachToRoot is true; with attachToRoot false, root only
   * supplies layout parameters for the new view.
   */
  @NonNull
  public static ObjDesktopGatheringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopGatheringBinding>inflate(inflater, R.layout.obj_desktop_gathering, root, attachToRoot, component);
  }

  @NonNull
  public static ObjDesktopGatheringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjDesktopGatheringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopGatheringBinding>inflate(inflater, R.layout.obj_desktop_gathering, null, false, component);
  }

  public static ObjDesktopGatheringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is only valid when the view was inflated from obj_desktop_gathering.
   */
  public static ObjDesktopGatheringBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopGatheringBinding)bind(component, view, R.layout.obj_desktop_gathering);
  }
}
