/*
 * Wraps layout R.layout.obj_fs_edit_kaiguan in a binding that exposes its Switch kaiguan and a
 * TextView as final fields. Callers either inflate the layout through one of four inflate
 * overloads or bind a view that was already inflated from it. In each pair of overloads, the
 * shorter one supplies DataBindingUtil.getDefaultComponent() and delegates to the longer one. The
 * longer one calls DataBindingUtil or the inherited bind with the fixed layout id.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditKaiguanBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final Switch kaiguan;

  protected ObjFsEditKaiguanBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, Switch kaiguan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.kaiguan = kaiguan;
  }

  @NonNull
  public static ObjFsEditKaiguanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKaiguanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsEditKaiguanBinding>inflate(inflater, R.layout.obj_fs_edit_kaiguan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditKaiguanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKaiguanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and its own
    // layout_ attributes are not turned into params until the caller adds it to a parent.
    return DataBindingUtil.<ObjFsEditKaiguanBinding>inflate(inflater, R.layout.obj_fs_edit_kaiguan, null, false, bindingComponent);
  }

  public static ObjFsEditKaiguanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditKaiguanBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the inherited bind which binding to build for view, and the cast narrows
    // the base ViewDataBinding result to this class.
    return (ObjFsEditKaiguanBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_kaiguan);
  }
}
