/*
 * Ties layout R.layout.obj_fs_edit_kuaijieriqi to typed references for its TextViews cn, iconMore
 * and kuaijieriqi and its TagFlowLayout idFlowlayout. Callers use the static inflate overloads to
 * create the view tree and binding together, or bind to wrap a tree that already exists. The
 * shorter overloads only add DataBindingUtil.getDefaultComponent() before delegating. The abstract
 * class itself only stores views; every lookup of the layout goes through DataBindingUtil or the
 * inherited bind with the one fixed layout id.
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

public abstract class ObjFsEditKuaijieriqiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView iconMore;

  /**
   * A TagFlowLayout from the com.zhy.view.flowlayout library, which lays out tag views and wraps
   * them onto new rows as space runs out.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final TextView kuaijieriqi;

  /**
   * Each view reference is set once here and cannot be reassigned later. _localFieldCount is
   * passed to ViewDataBinding as received.
   */
  protected ObjFsEditKuaijieriqiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView iconMore, TagFlowLayout idFlowlayout,
      TextView kuaijieriqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.iconMore = iconMore;
    this.idFlowlayout = idFlowlayout;
    this.kuaijieriqi = kuaijieriqi;
  }

  @NonNull
  public static ObjFsEditKuaijieriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKuaijieriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root is allowed; it then behaves like the detached overload but still honours the
    // given bindingComponent.
    return DataBindingUtil.<ObjFsEditKuaijieriqiBinding>inflate(inflater, R.layout.obj_fs_edit_kuaijieriqi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditKuaijieriqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKuaijieriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The fixed null root and false flag mean the caller gets a view with no parent and must
    // attach binding.getRoot() itself.
    return DataBindingUtil.<ObjFsEditKuaijieriqiBinding>inflate(inflater, R.layout.obj_fs_edit_kuaijieriqi, null, false, bindingComponent);
  }

  public static ObjFsEditKuaijieriqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditKuaijieriqiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id here selects the binding the inherited bind builds, so the cast only fits
    // views inflated from obj_fs_edit_kuaijieriqi.
    return (ObjFsEditKuaijieriqiBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_kuaijieriqi);
  }
}
