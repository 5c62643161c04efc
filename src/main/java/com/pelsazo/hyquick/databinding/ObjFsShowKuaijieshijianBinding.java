/*
 * Binds layout R.layout.obj_fs_show_kuaijieshijian to a typed object holding its one TextView.
 * Calls flow from the convenience overloads, which add the default DataBindingUtil component. They
 * then go either into DataBindingUtil.inflate for a new view tree or into ViewDataBinding.bind for
 * an existing one.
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

public abstract class ObjFsShowKuaijieshijianBinding extends ViewDataBinding {
  @NonNull
  public final TextView kuaijieshijian;

  /**
   * The class is abstract, so this constructor runs only through a subclass; callers use the
   * static factories below instead.
   */
  protected ObjFsShowKuaijieshijianBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView kuaijieshijian) {
    super(bindingComponent, root_, localFieldCount);
    this.kuaijieshijian = kuaijieshijian;
  }

  @NonNull
  public static ObjFsShowKuaijieshijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKuaijieshijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowKuaijieshijianBinding>inflate(inflater, R.layout.obj_fs_show_kuaijieshijian, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowKuaijieshijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowKuaijieshijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned root has no parent, so it is not displayed until the caller adds it to a view
    // group.
    return DataBindingUtil.<ObjFsShowKuaijieshijianBinding>inflate(inflater, R.layout.obj_fs_show_kuaijieshijian, null, false, bindingComponent);
  }

  public static ObjFsShowKuaijieshijianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowKuaijieshijianBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows ViewDataBinding to this type so kuaijieshijian can be read without a
    // further cast.
    return (ObjFsShowKuaijieshijianBinding)bind(bindingComponent, view, R.layout.obj_fs_show_kuaijieshijian);
  }
}
