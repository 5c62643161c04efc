/*
 * Gives typed access to the three Buttons of the obj_yangyu_zhixing layout: tiaoguo, zhixing and
 * zhongzhi. Callers either inflate the layout through DataBindingUtil or bind a view that was
 * inflated earlier. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one.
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

public abstract class ObjYangyuZhixingBinding extends ViewDataBinding {
  /**
   * The three Button fields are final, so each one keeps referring to the view handed to the
   * constructor for this binding.
   */
  @NonNull
  public final Button tiaoguo;

  @NonNull
  public final Button zhixing;

  @NonNull
  public final Button zhongzhi;

  /**
   * Calls the ViewDataBinding constructor before storing the buttons, as Java requires super() to
   * come first.
   */
  protected ObjYangyuZhixingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button tiaoguo, Button zhixing, Button zhongzhi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tiaoguo = tiaoguo;
    this.zhixing = zhixing;
    this.zhongzhi = zhongzhi;
  }

  @NonNull
  public static ObjYangyuZhixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuZhixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the obj_yangyu_zhixing layout id, root and attachToRoot through to
    // DataBindingUtil.inflate unchanged.
    return DataBindingUtil.<ObjYangyuZhixingBinding>inflate(inflater, R.layout.obj_yangyu_zhixing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjYangyuZhixingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuZhixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the new tree is detached until the
    // caller adds it.
    return DataBindingUtil.<ObjYangyuZhixingBinding>inflate(inflater, R.layout.obj_yangyu_zhixing, null, false, bindingComponent);
  }

  public static ObjYangyuZhixingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjYangyuZhixingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding that ViewDataBinding.bind returns for obj_yangyu_zhixing, which assumes
    // the view came from that layout.
    return (ObjYangyuZhixingBinding)bind(bindingComponent, view, R.layout.obj_yangyu_zhixing);
  }
}
