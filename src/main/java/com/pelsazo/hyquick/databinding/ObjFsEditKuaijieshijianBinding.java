/*
 * Provides direct references to the TextViews cn, iconMore and kuaijieshijian and the
 * TagFlowLayout idFlowlayout inside layout R.layout.obj_fs_edit_kuaijieshijian. It has the same
 * view types as the kuaijieriqi binding but a different layout id, so the two classes cannot be
 * swapped. Inflate creates the tree and binding in one step, and bind attaches a binding to an
 * existing tree. Overloads without a component use DataBindingUtil.getDefaultComponent(). All view
 * fields are final and filled only by the constructor.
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

public abstract class ObjFsEditKuaijieshijianBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView iconMore;

  /**
   * Holds tag views from the com.zhy.view.flowlayout library; adding and refreshing tags is done
   * on this view by code outside this binding.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final TextView kuaijieshijian;

  /**
   * The constructor assigns each argument to the field of the same name. _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  protected ObjFsEditKuaijieshijianBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView iconMore, TagFlowLayout idFlowlayout,
      TextView kuaijieshijian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.iconMore = iconMore;
    this.idFlowlayout = idFlowlayout;
    this.kuaijieshijian = kuaijieshijian;
  }

  @NonNull
  public static ObjFsEditKuaijieshijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKuaijieshijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Both parented inflate paths end here; with attachToRoot true the inflated view is already a
    // child of root when the binding returns.
    return DataBindingUtil.<ObjFsEditKuaijieshijianBinding>inflate(inflater, R.layout.obj_fs_edit_kuaijieshijian, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditKuaijieshijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKuaijieshijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Always passes null and false, so this overload never attaches the view or applies parent
    // layout params.
    return DataBindingUtil.<ObjFsEditKuaijieshijianBinding>inflate(inflater, R.layout.obj_fs_edit_kuaijieshijian, null, false, bindingComponent);
  }

  public static ObjFsEditKuaijieshijianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditKuaijieshijianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind returns ViewDataBinding, hence the cast; view must be the root of an
    // obj_fs_edit_kuaijieshijian layout for the cast to match.
    return (ObjFsEditKuaijieshijianBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_kuaijieshijian);
  }
}
