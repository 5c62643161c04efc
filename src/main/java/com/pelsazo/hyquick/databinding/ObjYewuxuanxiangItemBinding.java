/*
 * Exposes the obj_yewuxuanxiang_item layout's two EditTexts, its CheckBox and its Switch through
 * final fields, so callers need no view lookups. Instances are made only by the static inflate
 * methods, which create a new view tree, and the static bind methods, which wrap an existing one,
 * because the class is abstract. In each pair, the overload without a component supplies
 * DataBindingUtil's default component, which can be null, and delegates.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.pelsazo.hyquick.R;

public abstract class ObjYewuxuanxiangItemBinding extends ViewDataBinding {
  /**
   * The four input widgets are assigned once in the constructor and stay tied to this binding's
   * root.
   */
  @NonNull
  public final EditText neirong;

  @NonNull
  public final EditText paixu;

  @NonNull
  public final CheckBox qiyong;

  @NonNull
  public final Switch quesheng;

  /**
   * Gives the component, root and local field count to ViewDataBinding, then stores the four
   * widgets in parameter order.
   */
  protected ObjYewuxuanxiangItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText neirong, EditText paixu, CheckBox qiyong, Switch quesheng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neirong = neirong;
    this.paixu = paixu;
    this.qiyong = qiyong;
    this.quesheng = quesheng;
  }

  @NonNull
  public static ObjYewuxuanxiangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYewuxuanxiangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates obj_yewuxuanxiang_item. The result joins root only when attachToRoot is true.
    return DataBindingUtil.<ObjYewuxuanxiangItemBinding>inflate(inflater, R.layout.obj_yewuxuanxiang_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjYewuxuanxiangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYewuxuanxiangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Tracing inflate(inflater): it comes here with the default component, and the call uses root
    // null and false, so the item is detached.
    return DataBindingUtil.<ObjYewuxuanxiangItemBinding>inflate(inflater, R.layout.obj_yewuxuanxiang_item, null, false, bindingComponent);
  }

  public static ObjYewuxuanxiangItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjYewuxuanxiangItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from obj_yewuxuanxiang_item, and narrows the returned binding to
    // this type.
    return (ObjYewuxuanxiangItemBinding)bind(bindingComponent, view, R.layout.obj_yewuxuanxiang_item);
  }
}
