/*
 * Exposes the cn TextView and the idFlowlayout TagFlowLayout of the obj_fs_edit_redgreen layout as
 * final fields. Inflating goes through DataBindingUtil.inflate with that layout id, and binding an
 * existing view goes through ViewDataBinding.bind; both results are cast to this class. Overloads
 * that omit the DataBindingComponent take DataBindingUtil.getDefaultComponent() and forward to
 * their fuller forms.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ObjFsEditRedgreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  /**
   * A TagFlowLayout from the com.zhy flowlayout library, held as that exact type so callers can
   * use its own methods without a cast.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  /**
   * Besides the component, the root and the local field count passed to ViewDataBinding, only two
   * views are taken here.
   */
  protected ObjFsEditRedgreenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TagFlowLayout idFlowlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.idFlowlayout = idFlowlayout;
  }

  @NonNull
  public static ObjFsEditRedgreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRedgreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ObjFsEditRedgreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_redgreen, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditRedgreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRedgreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ObjFsEditRedgreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_redgreen, null, false, component);
  }

  public static ObjFsEditRedgreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditRedgreenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // If ViewDataBinding.bind returns a binding of another class, this cast throws
    // ClassCastException.
    return (ObjFsEditRedgreenBinding)bind(component, view, R.layout.obj_fs_edit_redgreen);
  }
}
