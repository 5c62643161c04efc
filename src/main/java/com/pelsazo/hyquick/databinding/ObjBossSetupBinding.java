/*
 * Binds the obj_boss_setup layout and exposes one LinearLayout, layout. Two entry points exist:
 * inflating a new tree with DataBindingUtil.inflate, or wrapping an existing root with
 * ViewDataBinding.bind. Both use R.layout.obj_boss_setup. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.pelsazo.hyquick.R;

public abstract class ObjBossSetupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  /**
   * layout is typed LinearLayout, so callers can add children to it or set its orientation without
   * casting.
   */
  protected ObjBossSetupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static ObjBossSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before deferring. root may be null, in which case attachToRoot
    // has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBossSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBossSetupBinding>inflate(inflater, R.layout.obj_boss_setup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBossSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBossSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned view has no parent until the caller adds binding.getRoot() to one.
    return DataBindingUtil.<ObjBossSetupBinding>inflate(inflater, R.layout.obj_boss_setup, null, false, bindingComponent);
  }

  public static ObjBossSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBossSetupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The obj_boss_setup id tells the library which binding type to create for view.
    return (ObjBossSetupBinding)bind(bindingComponent, view, R.layout.obj_boss_setup);
  }
}
