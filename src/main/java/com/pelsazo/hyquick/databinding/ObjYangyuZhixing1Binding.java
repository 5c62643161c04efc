/*
 * Binds the obj_yangyu_zhixing1 layout and exposes its one Button as the field zczx. Every path
 * that leaves out the component fills in DataBindingUtil's default component first. A path then
 * ends in DataBindingUtil.inflate when it creates a new view, or in ViewDataBinding.bind when it
 * wraps an existing one.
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
import android.widget.Button;

import com.pelsazo.hyquick.R;

public abstract class ObjYangyuZhixing1Binding extends ViewDataBinding {
  /**
   * The Button from the layout, final and non-null, assigned once in the constructor.
   */
  @NonNull
  public final Button zczx;

  /**
   * Lets ViewDataBinding record the component, root and local field count, then stores the Button.
   */
  protected ObjYangyuZhixing1Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button zczx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zczx = zczx;
  }

  @NonNull
  public static ObjYangyuZhixing1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuZhixing1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates obj_yangyu_zhixing1. If attachToRoot is false, a non-null root is used only for its
    // layout parameters.
    return DataBindingUtil.<ObjYangyuZhixing1Binding>inflate(inflater, R.layout.obj_yangyu_zhixing1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjYangyuZhixing1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuZhixing1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Tracing inflate(inflater): it arrives here with the default component and inflates with a
    // null parent and false.
    return DataBindingUtil.<ObjYangyuZhixing1Binding>inflate(inflater, R.layout.obj_yangyu_zhixing1, null, false, bindingComponent);
  }

  public static ObjYangyuZhixing1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjYangyuZhixing1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated obj_yangyu_zhixing1 view. The cast holds only for a view from that
    // layout.
    return (ObjYangyuZhixing1Binding)bind(bindingComponent, view, R.layout.obj_yangyu_zhixing1);
  }
}
