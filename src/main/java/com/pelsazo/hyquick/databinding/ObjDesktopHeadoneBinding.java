/*
 * Wraps layout obj_desktop_headone and exposes its single Switch as the open field so callers can
 * read or change the toggle directly. The short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the full ones. The full overloads pass
 * R.layout.obj_desktop_headone either to DataBindingUtil.inflate to build new views or to
 * ViewDataBinding.bind to wrap existing ones. Callers can't construct the abstract class
 * themselves.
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

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopHeadoneBinding extends ViewDataBinding {
  @NonNull
  public final Switch open;

  /**
   * Keeps the Switch handed in by the caller; the final field means toggling code always acts on
   * the widget present at construction.
   */
  protected ObjDesktopHeadoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Switch open) {
    super(_bindingComponent, _root, _localFieldCount);
    this.open = open;
  }

  @NonNull
  public static ObjDesktopHeadoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjDesktopHeadoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHeadoneBinding>inflate(inflater, R.layout.obj_desktop_headone, root, attachToRoot, component);
  }

  /**
   * Uses the default component and then the parentless inflate, so the caller must attach the
   * returned root.
   */
  @NonNull
  public static ObjDesktopHeadoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjDesktopHeadoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHeadoneBinding>inflate(inflater, R.layout.obj_desktop_headone, null, false, component);
  }

  public static ObjDesktopHeadoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from obj_desktop_headone.
   */
  public static ObjDesktopHeadoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopHeadoneBinding)bind(component, view, R.layout.obj_desktop_headone);
  }
}
