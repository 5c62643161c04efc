/*
 * Exposes an AutoNewLineLayout and two TextViews from the obj_autonewlinelayout2 layout as fields
 * of a ViewDataBinding subclass. Callers inflate a new tree from R.layout.obj_autonewlinelayout2
 * or bind to one that already exists. Overloads without a DataBindingComponent supply
 * DataBindingUtil's default and forward to the full overload. The fields have the same names and
 * types as the other Autonewlinelayout bindings, but this type is tied only to its own layout id.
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

import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

public abstract class ObjAutonewlinelayout2Binding extends ViewDataBinding {
  @NonNull
  public final AutoNewLineLayout anl;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView title;

  /**
   * The arguments follow alphabetical order: anl, icon, title. Because icon and title are both
   * TextViews, passing them in swapped order compiles but binds each field to the wrong view.
   */
  protected ObjAutonewlinelayout2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoNewLineLayout anl, TextView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anl = anl;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ObjAutonewlinelayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root is used only to
    // produce layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAutonewlinelayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast expects R.layout.obj_autonewlinelayout2 to yield this type. Even a binding with
    // identical fields, such as ObjAutonewlinelayout1Binding, is a different class and would throw
    // ClassCastException.
    return (ObjAutonewlinelayout2Binding)DataBindingUtil.inflate(inflater, R.layout.obj_autonewlinelayout2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjAutonewlinelayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjAutonewlinelayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the caller receives an unattached root with no container
    // layout parameters.
    return (ObjAutonewlinelayout2Binding)DataBindingUtil.inflate(inflater, R.layout.obj_autonewlinelayout2, null, false, bindingComponent);
  }

  public static ObjAutonewlinelayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjAutonewlinelayout2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a tree that is already inflated, which is expected to come from
    // obj_autonewlinelayout2.
    return (ObjAutonewlinelayout2Binding)bind(bindingComponent, view, R.layout.obj_autonewlinelayout2);
  }
}
