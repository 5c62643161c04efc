/*
 * Binds layout obj_desktop_headermbc and exposes its single title TextView so callers can set the
 * header text without searching the view tree. Any inflate or bind call that omits a
 * DataBindingComponent fills in the default one and forwards to the full form. The full form sends
 * R.layout.obj_desktop_headermbc to DataBindingUtil.inflate or ViewDataBinding.bind. The class is
 * abstract and its constructor protected, so these static factories are the way to get an
 * instance.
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

public abstract class ObjDesktopHeadermbcBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Stores the title view once; since the field is final, a binding remains tied to the TextView
   * it was constructed with.
   */
  protected ObjDesktopHeadermbcBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ObjDesktopHeadermbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root; when false, root only
   * provides layout parameters.
   */
  @NonNull
  public static ObjDesktopHeadermbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHeadermbcBinding>inflate(inflater, R.layout.obj_desktop_headermbc, root, attachToRoot, component);
  }

  @NonNull
  public static ObjDesktopHeadermbcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the resulting root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static ObjDesktopHeadermbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHeadermbcBinding>inflate(inflater, R.layout.obj_desktop_headermbc, null, false, component);
  }

  public static ObjDesktopHeadermbcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view, and the cast requires that view to come from obj_desktop_headermbc.
   */
  public static ObjDesktopHeadermbcBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopHeadermbcBinding)bind(component, view, R.layout.obj_desktop_headermbc);
  }
}
