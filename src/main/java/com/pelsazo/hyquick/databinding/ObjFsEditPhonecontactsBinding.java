/*
 * Holds typed references to the four views of the obj_fs_edit_phonecontacts layout, among them an
 * EditText named phonecontacts and a TextView named iconMore, and offers the usual inflate and
 * bind entry points. Inflation always reaches DataBindingUtil.inflate with this layout id and
 * binding reaches ViewDataBinding.bind, and each result is cast to this class. When no
 * DataBindingComponent is given, the overloads take DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsEditPhonecontactsBinding extends ViewDataBinding {
  @NonNull
  public final View bi;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final EditText phonecontacts;

  /**
   * The four view arguments are stored in final fields in the order of the parameter list. The
   * superclass constructor must run first, so it takes the component, the root and the local field
   * count.
   */
  protected ObjFsEditPhonecontactsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View bi, TextView cn, TextView iconMore, EditText phonecontacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.cn = cn;
    this.iconMore = iconMore;
    this.phonecontacts = phonecontacts;
  }

  @NonNull
  public static ObjFsEditPhonecontactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; only the component is filled with the
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditPhonecontactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ObjFsEditPhonecontactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_phonecontacts, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditPhonecontactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditPhonecontactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditPhonecontactsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_phonecontacts, null, false, component);
  }

  public static ObjFsEditPhonecontactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditPhonecontactsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id. A binding of any other class
    // throws ClassCastException.
    return (ObjFsEditPhonecontactsBinding)bind(component, view, R.layout.obj_fs_edit_phonecontacts);
  }
}
