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

import com.pelsazo.hyquick.R;

public abstract class ObjGjcxMultiselectItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;
  protected ObjGjcxMultiselectItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }
  @NonNull
  public static ObjGjcxMultiselectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxMultiselectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxMultiselectItemBinding>inflate(inflater, R.layout.obj_gjcx_multiselect_item, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxMultiselectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxMultiselectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxMultiselectItemBinding>inflate(inflater, R.layout.obj_gjcx_multiselect_item, null, false, component);
  }
  public static ObjGjcxMultiselectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxMultiselectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxMultiselectItemBinding)bind(component, view, R.layout.obj_gjcx_multiselect_item);
  }
}
