/*
 * Ties layout R.layout.obj_fs_show_kuaijieshuru to a binding type whose one public field is the
 * TextView kuaijieshuru. The four inflate overloads and two bind overloads differ only in whether
 * the caller supplies a parent, an attach flag and a binding component. When these are left out,
 * they become null, false and DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsShowKuaijieshuruBinding extends ViewDataBinding {
  @NonNull
  public final TextView kuaijieshuru;

  protected ObjFsShowKuaijieshuruBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView kuaijieshuru) {
    // ViewDataBinding keeps root_ and the component; only the TextView reference is added here.
    super(bindingComponent, root_, localFieldCount);
    this.kuaijieshuru = kuaijieshuru;
  }

  @NonNull
  public static ObjFsShowKuaijieshuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKuaijieshuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is fixed here, so callers cannot inflate a different layout into this type.
    return DataBindingUtil.<ObjFsShowKuaijieshuruBinding>inflate(inflater, R.layout.obj_fs_show_kuaijieshuru, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowKuaijieshuruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKuaijieshuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowKuaijieshuruBinding>inflate(inflater, R.layout.obj_fs_show_kuaijieshuru, null, false, bindingComponent);
  }

  public static ObjFsShowKuaijieshuruBinding bind(@NonNull View view) {
    // Uses the default component; pass one explicitly through the two-argument form to override
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowKuaijieshuruBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowKuaijieshuruBinding)bind(bindingComponent, view, R.layout.obj_fs_show_kuaijieshuru);
  }
}
