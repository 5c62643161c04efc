/*
 * Data binding for the obj_box_center layout, exposing a RelativeLayout, gotoview, and three
 * TextViews: jiantou, t1 and t2. The inflate overloads build the views through
 * DataBindingUtil.inflate, and the bind overloads wrap an existing root through
 * ViewDataBinding.bind. Both use R.layout.obj_box_center. The default component from
 * DataBindingUtil.getDefaultComponent() stands in whenever none is passed.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjBoxCenterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout gotoview;

  @NonNull
  public final TextView jiantou;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * gotoview has its own type, but jiantou, t1 and t2 are all TextView. Reordering those three
   * arguments would silently swap which field refers to which view.
   */
  protected ObjBoxCenterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout gotoview, TextView jiantou, TextView t1, TextView t2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoview = gotoview;
    this.jiantou = jiantou;
    this.t1 = t1;
    this.t2 = t2;
  }

  @NonNull
  public static ObjBoxCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true inserts the inflated tree into root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBoxCenterBinding>inflate(inflater, R.layout.obj_box_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBoxCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBoxCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is supplied, so layout_ attributes on the layout's root element are not turned
    // into parameters here.
    return DataBindingUtil.<ObjBoxCenterBinding>inflate(inflater, R.layout.obj_box_center, null, false, bindingComponent);
  }

  public static ObjBoxCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBoxCenterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The obj_box_center id picks the binding the library creates. The cast narrows its result to
    // this type.
    return (ObjBoxCenterBinding)bind(bindingComponent, view, R.layout.obj_box_center);
  }
}
