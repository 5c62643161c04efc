/*
 * Binds the obj_ziduanshow layout, which holds three TextViews and a Switch, either by inflating
 * it anew or by wrapping an existing view tree. The short inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent(), which is null unless a default component was set, then
 * delegate to the full overloads. Only those full overloads name R.layout.obj_ziduanshow.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjZiduanshowBinding extends ViewDataBinding {
  @NonNull
  public final TextView bianji;

  @NonNull
  public final TextView dbcn;

  @NonNull
  public final TextView error;

  @NonNull
  public final Switch isqiyong;

  /**
   * The views are assigned in parameter order: bianji, dbcn, error, isqiyong. The super call must
   * run first so the base ViewDataBinding is set up before the subclass uses these fields.
   */
  protected ObjZiduanshowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView bianji, TextView dbcn, TextView error, Switch isqiyong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bianji = bianji;
    this.dbcn = dbcn;
    this.error = error;
    this.isqiyong = isqiyong;
  }

  @NonNull
  public static ObjZiduanshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiduanshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The type argument only fixes the static return type. The layout id decides which binding
    // DataBindingUtil builds.
    return DataBindingUtil.<ObjZiduanshowBinding>inflate(inflater, R.layout.obj_ziduanshow, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjZiduanshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiduanshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjZiduanshowBinding>inflate(inflater, R.layout.obj_ziduanshow, null, false, bindingComponent);
  }

  public static ObjZiduanshowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjZiduanshowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this type. The view should
    // be the root of an obj_ziduanshow tree.
    return (ObjZiduanshowBinding) bind(bindingComponent, view, R.layout.obj_ziduanshow);
  }
}
