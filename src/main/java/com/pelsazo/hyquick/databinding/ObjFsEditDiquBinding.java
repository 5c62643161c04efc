package com.pelsazo.hyquick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.pelsazo.hyquick.R;

/**
 * Typed holder for the views of R.layout.obj_fs_edit_diqu. All fields are final, set once in the
 * constructor and marked non-null.
 */
public abstract class ObjFsEditDiquBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final TextView cn;

  /**
   * diqulayout is a container inside the root, in slot 1, not the root itself.
   */
  @NonNull
  public final LinearLayout diqulayout;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView state;

  /**
   * Argument order must match the casts in the subclass constructor. Four of the views are
   * TextViews, so a wrong order would compile and run.
   */
  protected ObjFsEditDiquBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city, TextView cn, LinearLayout diqulayout, TextView district, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.cn = cn;
    this.diqulayout = diqulayout;
    this.district = district;
    this.state = state;
  }

  @NonNull
  public static ObjFsEditDiquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil. A non-null parent supplies layout params
    // for the root, which is attached only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} with default BindingComponent instead or pass the
   * required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ObjFsEditDiquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ObjFsEditDiquBinding>inflateInternal(inflater, R.layout.obj_fs_edit_diqu, parent, attachToParent, component);
  }

  @NonNull
  public static ObjFsEditDiquBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * with default BindingComponent instead or pass the required bindingComponent.
   */
  @NonNull
  @Deprecated
  public static ObjFsEditDiquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ObjFsEditDiquBinding>inflateInternal(inflater, R.layout.obj_fs_edit_diqu, null, false, component);
  }

  public static ObjFsEditDiquBinding bind(@NonNull View view) {
    // The view must be the root of an obj_fs_edit_diqu layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)} with
   * default BindingComponent instead or pass the required bindingComponent.
   */
  @Deprecated
  public static ObjFsEditDiquBinding bind(@NonNull View view, @Nullable Object component) {
    return (ObjFsEditDiquBinding)bind(component, view, R.layout.obj_fs_edit_diqu);
  }
}
