/*
 * Binds the obj_ziwojieshaosms layout and holds its two TextViews (edittemplate, sendsms), its
 * RelativeLayout layout and its EditText ziwojieshao. A binding comes either from inflation or
 * from binding a view already in the hierarchy. Overloads that omit a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent() and delegate to the full ones, so only those full ones
 * refer to R.layout.obj_ziwojieshaosms.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjZiwojieshaosmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView edittemplate;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView sendsms;

  @NonNull
  public final EditText ziwojieshao;

  /**
   * Views arrive in the order edittemplate, layout, sendsms, ziwojieshao. They are stored in final
   * fields after super, so a binding cannot be pointed at other views later.
   */
  protected ObjZiwojieshaosmsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView edittemplate, RelativeLayout layout, TextView sendsms,
      EditText ziwojieshao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edittemplate = edittemplate;
    this.layout = layout;
    this.sendsms = sendsms;
    this.ziwojieshao = ziwojieshao;
  }

  @NonNull
  public static ObjZiwojieshaosmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil. Either way, it
    // is passed through unchanged to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiwojieshaosmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates obj_ziwojieshaosms and returns its binding. attachToRoot decides
    // whether the new tree is added to root or only takes layout params from it.
    return DataBindingUtil.<ObjZiwojieshaosmsBinding>inflate(inflater, R.layout.obj_ziwojieshaosms, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjZiwojieshaosmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZiwojieshaosmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null, so the new tree is detached and its root view carries no parent layout
    // params.
    return DataBindingUtil.<ObjZiwojieshaosmsBinding>inflate(inflater, R.layout.obj_ziwojieshaosms, null, false, bindingComponent);
  }

  public static ObjZiwojieshaosmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjZiwojieshaosmsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // This wraps a view inflated earlier from obj_ziwojieshaosms. The cast narrows the
    // ViewDataBinding from the base bind.
    return (ObjZiwojieshaosmsBinding) bind(bindingComponent, view, R.layout.obj_ziwojieshaosms);
  }
}
