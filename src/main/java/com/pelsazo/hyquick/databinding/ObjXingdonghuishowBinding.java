/*
 * Gives callers the obj_xingdonghuishow layout's three TextViews and its LinearLayout as typed
 * fields, so they need no view lookups. The inflate overloads build a new view tree, while the
 * bind overloads wrap a tree that already exists. A call such as inflate(inflater) goes to
 * inflate(inflater, default component), which reaches DataBindingUtil.inflate with a null parent
 * and false.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjXingdonghuishowBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set only in the constructor, so they keep referring to the
   * views handed in for this root.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView img1;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView name;

  /**
   * Receives the child views already resolved from the root, after super() has recorded the
   * component, the root and the local field count.
   */
  protected ObjXingdonghuishowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView img1, LinearLayout linear, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.img1 = img1;
    this.linear = linear;
    this.name = name;
  }

  @NonNull
  public static ObjXingdonghuishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjXingdonghuishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates obj_xingdonghuishow under root, attaching it only when attachToRoot is true.
    return DataBindingUtil.<ObjXingdonghuishowBinding>inflate(inflater, R.layout.obj_xingdonghuishow, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjXingdonghuishowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjXingdonghuishowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, layout parameters from the XML root are not applied until the caller adds
    // the view to a container.
    return DataBindingUtil.<ObjXingdonghuishowBinding>inflate(inflater, R.layout.obj_xingdonghuishow, null, false, bindingComponent);
  }

  public static ObjXingdonghuishowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjXingdonghuishowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that already exists, which should come from obj_xingdonghuishow so that the
    // cast to this type holds.
    return (ObjXingdonghuishowBinding)bind(bindingComponent, view, R.layout.obj_xingdonghuishow);
  }
}
