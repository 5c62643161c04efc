/*
 * Inflates or binds the obj_fangan_list layout and exposes two buttons and a title text view as
 * final fields. The constructor stores those views after ViewDataBinding is initialised, and the
 * static inflate and bind overloads reach it through DataBindingUtil or ViewDataBinding.bind,
 * using the default component when none is passed.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

    public abstract class ObjFanganListBinding extends ViewDataBinding {
  /**
   * Button views are kept as fields so callers can attach listeners without looking them up.
   */
  @NonNull
  public final Button qidong;
  /**
   * Text view for the row title; non-null once the binding exists.
   */
  @NonNull
  public final TextView title;
  @NonNull
  public final Button xiangqing;
  /**
   * Calls super first, then assigns the three views in the order received.
   */
  protected ObjFanganListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button qidong, TextView title, Button xiangqing) {
    super(bindingComponent, root, localFieldCount);
    this.qidong = qidong;
    this.title = title;
    this.xiangqing = xiangqing;
  }
  @NonNull
  public static ObjFanganListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFanganListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFanganListBinding>inflate(inflater, R.layout.obj_fangan_list, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFanganListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent or attachment, returning a detached root view.
   */
  @NonNull
  public static ObjFanganListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFanganListBinding>inflate(inflater, R.layout.obj_fangan_list, null, false, component);
  }
  public static ObjFanganListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Works only on a view inflated from obj_fangan_list, since the ViewDataBinding.bind result is
   * cast to this class.
   */
  public static ObjFanganListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjFanganListBinding)bind(component, view, R.layout.obj_fangan_list);
  }
}
