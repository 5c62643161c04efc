/*
 * Maps layout R.layout.obj_fs_edit_kuaijieshuru to a binding with the TextViews btnnlt and cn, the
 * TagFlowLayout idFlowlayout and the EditText kuaijieshuru. Unlike the date and time variants, the
 * main field here is editable input, not a TextView. A binding is produced by inflating the layout
 * or by binding an existing root view, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only records the four views, which then
 * stay fixed for the life of the binding.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The TagFlowLayout import is needed for idFlowlayout, whose view class comes from the
 * com.zhy.view.flowlayout library.
 */
public abstract class ObjFsEditKuaijieshuruBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnnlt;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  /**
   * Typed as EditText, so callers can read and set user-entered text and attach text watchers
   * without casting.
   */
  @NonNull
  public final EditText kuaijieshuru;

  /**
   * Parameters are stored in the same order they are declared. _localFieldCount is forwarded to
   * ViewDataBinding as is.
   */
  protected ObjFsEditKuaijieshuruBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnnlt, TextView cn, TagFlowLayout idFlowlayout,
      EditText kuaijieshuru) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnnlt = btnnlt;
    this.cn = cn;
    this.idFlowlayout = idFlowlayout;
    this.kuaijieshuru = kuaijieshuru;
  }

  @NonNull
  public static ObjFsEditKuaijieshuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKuaijieshuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Routes the parented inflation through DataBindingUtil with this class's layout id. Root may
    // be null, in which case attachToRoot has no parent to attach to.
    return DataBindingUtil.<ObjFsEditKuaijieshuruBinding>inflate(inflater, R.layout.obj_fs_edit_kuaijieshuru, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditKuaijieshuruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKuaijieshuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // This is the detached form: no parent is used, so the caller places binding.getRoot() into a
    // container afterward.
    return DataBindingUtil.<ObjFsEditKuaijieshuruBinding>inflate(inflater, R.layout.obj_fs_edit_kuaijieshuru, null, false, bindingComponent);
  }

  public static ObjFsEditKuaijieshuruBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditKuaijieshuruBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the base result and assumes view was inflated from
    // obj_fs_edit_kuaijieshuru, which the layout id argument requires.
    return (ObjFsEditKuaijieshuruBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_kuaijieshuru);
  }
}
