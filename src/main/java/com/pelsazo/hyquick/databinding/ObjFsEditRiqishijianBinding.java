/*
 * Binds the obj_fs_edit_riqishijian layout, whose only view exposed here is the TagFlowLayout
 * idFlowlayout. The inflate overloads end in DataBindingUtil.inflate with this layout id, and the
 * bind overloads end in ViewDataBinding.bind. Each result is cast to this class, and any overload
 * without a DataBindingComponent substitutes DataBindingUtil.getDefaultComponent() and forwards.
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

import com.pelsazo.hyquick.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ObjFsEditRiqishijianBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout idFlowlayout;

  /**
   * Takes a single view besides the component, the root and the local field count, and keeps it in
   * a final field.
   */
  protected ObjFsEditRiqishijianBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TagFlowLayout idFlowlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFlowlayout = idFlowlayout;
  }

  @NonNull
  public static ObjFsEditRiqishijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRiqishijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ObjFsEditRiqishijianBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_riqishijian, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditRiqishijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditRiqishijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Root is null and attachToRoot is false, so the returned binding's root view has no parent
    // until a caller adds it.
    return (ObjFsEditRiqishijianBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_fs_edit_riqishijian, null, false, component);
  }

  public static ObjFsEditRiqishijianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditRiqishijianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // A result of any other class makes this cast throw ClassCastException.
    return (ObjFsEditRiqishijianBinding)bind(component, view, R.layout.obj_fs_edit_riqishijian);
  }
}
