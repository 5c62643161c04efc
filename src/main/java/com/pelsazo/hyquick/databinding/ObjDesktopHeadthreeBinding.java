/*
 * Binds layout obj_desktop_headthree, exposing a LinearLayout named nextdata and two TextViews
 * named nextdata0 and nextdata1 as final fields. Inflate overloads either use the caller's parent
 * or none. Overloads without a DataBindingComponent substitute the default one before reaching
 * DataBindingUtil.inflate with R.layout.obj_desktop_headthree. The bind overloads wrap an existing
 * view through ViewDataBinding.bind. All instances come from these static factories, because the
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopHeadthreeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nextdata;

  @NonNull
  public final TextView nextdata0;

  @NonNull
  public final TextView nextdata1;

  /**
   * nextdata0 and nextdata1 share a type, so only the argument order ties each one to its view.
   * Swapping the arguments would compile, but the two fields would then refer to each other's
   * TextView.
   */
  protected ObjDesktopHeadthreeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nextdata, TextView nextdata0, TextView nextdata1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextdata = nextdata;
    this.nextdata0 = nextdata0;
    this.nextdata1 = nextdata1;
  }

  @NonNull
  public static ObjDesktopHeadthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root, if present,
   * only shapes its layout parameters.
   */
  @NonNull
  public static ObjDesktopHeadthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHeadthreeBinding>inflate(inflater, R.layout.obj_desktop_headthree, root, attachToRoot, component);
  }

  @NonNull
  public static ObjDesktopHeadthreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false return a detached root.
   */
  @NonNull
  public static ObjDesktopHeadthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHeadthreeBinding>inflate(inflater, R.layout.obj_desktop_headthree, null, false, component);
  }

  public static ObjDesktopHeadthreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Valid only for views from obj_desktop_headthree, since the result is cast to this type.
   */
  public static ObjDesktopHeadthreeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopHeadthreeBinding)bind(component, view, R.layout.obj_desktop_headthree);
  }
}
