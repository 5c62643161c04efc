/*
 * Data binding for the obj_boss_set_passwd_button layout. It exposes a TextView, name, and an
 * ImageView, rightArrow. The inflate overloads create the view tree through
 * DataBindingUtil.inflate, optionally under a parent. The bind overloads wrap a tree that already
 * exists through ViewDataBinding.bind. Every path uses R.layout.obj_boss_set_passwd_button, and
 * the shorter forms fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjBossSetPasswdButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rightArrow;

  /**
   * name and rightArrow have different view types, so a swapped argument would fail to compile
   * rather than mis-wire silently.
   */
  protected ObjBossSetPasswdButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView name, ImageView rightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.rightArrow = rightArrow;
  }

  @NonNull
  public static ObjBossSetPasswdButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true makes the inflated view a child of
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBossSetPasswdButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjBossSetPasswdButtonBinding>inflate(inflater, R.layout.obj_boss_set_passwd_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjBossSetPasswdButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjBossSetPasswdButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached. layout_ attributes on the root element are not converted to layout
    // parameters because there is no parent.
    return DataBindingUtil.<ObjBossSetPasswdButtonBinding>inflate(inflater, R.layout.obj_boss_set_passwd_button, null, false, bindingComponent);
  }

  public static ObjBossSetPasswdButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjBossSetPasswdButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the library's result. The layout id must be the one the view was inflated
    // from.
    return (ObjBossSetPasswdButtonBinding)bind(bindingComponent, view, R.layout.obj_boss_set_passwd_button);
  }
}
