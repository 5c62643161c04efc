/*
 * Binds the obj_fs_edit_multiprice layout to a typed holder of its bi, cn and multiprice views;
 * multiprice is an EditText. Two inflate overloads call DataBindingUtil.inflate with this layout
 * id, and the other two only supply defaults before forwarding. The two bind overloads wrap a view
 * that already exists. Every path casts the library's ViewDataBinding result down to this class.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditMultipriceBinding extends ViewDataBinding {
  @NonNull
  public final View bi;

  @NonNull
  public final TextView cn;

  @NonNull
  public final EditText multiprice;

  /**
   * Only a subclass can call this. The views are stored in final fields after the superclass has
   * recorded the root and the local field count.
   */
  protected ObjFsEditMultipriceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View bi, TextView cn, EditText multiprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.cn = cn;
    this.multiprice = multiprice;
  }

  @NonNull
  public static ObjFsEditMultipriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditMultipriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ObjFsEditMultipriceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_multiprice, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditMultipriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, then the two-argument overload inflates with a null root and
    // attachToRoot set to false, so the returned binding's root view is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditMultipriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditMultipriceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_multiprice, null, false, component);
  }

  public static ObjFsEditMultipriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditMultipriceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id goes with the view to ViewDataBinding.bind. If that returns a binding of
    // another class, the cast throws ClassCastException.
    return (ObjFsEditMultipriceBinding)bind(component, view, R.layout.obj_fs_edit_multiprice);
  }
}
