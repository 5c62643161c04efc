/*
 * Declares the public view references of the obj_index_menu layout, along with static factories
 * that produce a binding for it. Every inflate overload ends in DataBindingUtil.inflate with the
 * obj_index_menu layout id, and every bind overload ends in the inherited bind with that id.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the found views through the protected constructor, which only stores them.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Abstract: the instance in use is a subclass object, such as the one ObjIndexBindingImpl reads
 * from slot 1 of its bindings array.
 */
public abstract class ObjIndexMenuBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView achongdian;
  @NonNull
  public final android.widget.TextView hongdian;
  @NonNull
  public final android.widget.TextView kkhicon;
  @NonNull
  public final android.widget.TextView kmbicon;
  @NonNull
  public final android.widget.TextView krlicon;
  @NonNull
  public final android.widget.RelativeLayout kuaikehu;
  @NonNull
  public final android.widget.RelativeLayout kuaimubiao;
  @NonNull
  public final android.widget.RelativeLayout kuairili;
  @NonNull
  public final android.widget.RelativeLayout kuaixiezuo;
  @NonNull
  public final android.widget.RelativeLayout kuaixingdong;
  @NonNull
  public final android.widget.TextView kxdicon;
  @NonNull
  public final android.widget.TextView kxzicon;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views must arrive
   * in this parameter order, and they are stored without any checks.
   */
  protected ObjIndexMenuBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView achongdian
    , android.widget.TextView hongdian
    , android.widget.TextView kkhicon
    , android.widget.TextView kmbicon
    , android.widget.TextView krlicon
    , android.widget.RelativeLayout kuaikehu
    , android.widget.RelativeLayout kuaimubiao
    , android.widget.RelativeLayout kuairili
    , android.widget.RelativeLayout kuaixiezuo
    , android.widget.RelativeLayout kuaixingdong
    , android.widget.TextView kxdicon
    , android.widget.TextView kxzicon
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achongdian = achongdian;
    this.hongdian = hongdian;
    this.kkhicon = kkhicon;
    this.kmbicon = kmbicon;
    this.krlicon = krlicon;
    this.kuaikehu = kuaikehu;
    this.kuaimubiao = kuaimubiao;
    this.kuairili = kuairili;
    this.kuaixiezuo = kuaixiezuo;
    this.kuaixingdong = kuaixingdong;
    this.kxdicon = kxdicon;
    this.kxzicon = kxzicon;
  }
  @NonNull
  public static com.pelsazo.hyquick.databinding.ObjIndexMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view; when attachToRoot is true, root also
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static com.pelsazo.hyquick.databinding.ObjIndexMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ObjIndexMenuBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_index_menu, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static com.pelsazo.hyquick.databinding.ObjIndexMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static com.pelsazo.hyquick.databinding.ObjIndexMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with a null root and no attach, so the view gets no parent layout params until it
    // is added to a parent.
    return android.databinding.DataBindingUtil.<ObjIndexMenuBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_index_menu, null, false, bindingComponent);
  }
  /**
   * Wraps an already inflated view, which must be the root of obj_index_menu, using the default
   * component.
   */
  public static com.pelsazo.hyquick.databinding.ObjIndexMenuBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static com.pelsazo.hyquick.databinding.ObjIndexMenuBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast relies on the obj_index_menu layout id producing an ObjIndexMenuBinding subclass.
    return (com.pelsazo.hyquick.databinding.ObjIndexMenuBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_index_menu);
  }
}
