/*
 * Gives typed access to layout obj_fs_show_chanpinmingxi: TextViews beizhu and cn and a
 * LinearLayout named recyclerview. All four inflate overloads end in DataBindingUtil.inflate with
 * this layout ID, while the two bind overloads wrap a view already inflated. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsShowChanpinmingxiBinding extends ViewDataBinding {
  @NonNull
  public final TextView beizhu;

  @NonNull
  public final TextView cn;

  /**
   * Typed as LinearLayout, so only LinearLayout methods are available on this field without a
   * cast.
   */
  @NonNull
  public final LinearLayout recyclerview;

  protected ObjFsShowChanpinmingxiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView beizhu, TextView cn, LinearLayout recyclerview) {
    // The three final references are assigned after the base class records the root and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.beizhu = beizhu;
    this.cn = cn;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ObjFsShowChanpinmingxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowChanpinmingxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil creating the binding type registered for this layout ID.
    return ((ObjFsShowChanpinmingxiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_chanpinmingxi, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowChanpinmingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowChanpinmingxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false returns the root unattached, with its XML layout_ attributes not
    // applied against any parent.
    return ((ObjFsShowChanpinmingxiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_chanpinmingxi, null, false, bindingComponent));
  }

  public static ObjFsShowChanpinmingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowChanpinmingxiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowChanpinmingxiBinding)bind(bindingComponent, view, R.layout.obj_fs_show_chanpinmingxi);
  }
}
