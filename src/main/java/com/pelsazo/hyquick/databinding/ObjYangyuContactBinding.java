/*
 * Binds the obj_yangyu_contact layout and exposes its single Button as the field name. The short
 * inflate and bind overloads fill in DataBindingUtil's default component, and the long ones pass
 * the layout resource to DataBindingUtil or ViewDataBinding. Instances come only through these
 * static methods, because the class is abstract.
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

import com.pelsazo.hyquick.R;

public abstract class ObjYangyuContactBinding extends ViewDataBinding {
  /**
   * The Button from obj_yangyu_contact. It is final, so a binding never switches to another
   * button.
   */
  @NonNull
  public final Button name;

  /**
   * Stores the Button after the ViewDataBinding constructor has recorded the root and local field
   * count.
   */
  protected ObjYangyuContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ObjYangyuContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates obj_yangyu_contact, and the inflated view is added to root only if attachToRoot is
    // true.
    return DataBindingUtil.<ObjYangyuContactBinding>inflate(inflater, R.layout.obj_yangyu_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjYangyuContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Tracing inflate(inflater): it calls this method with the default component, which inflates
    // with a null parent and false.
    return DataBindingUtil.<ObjYangyuContactBinding>inflate(inflater, R.layout.obj_yangyu_contact, null, false, bindingComponent);
  }

  public static ObjYangyuContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjYangyuContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing obj_yangyu_contact view and narrows the returned binding to this type.
    return (ObjYangyuContactBinding)bind(bindingComponent, view, R.layout.obj_yangyu_contact);
  }
}
