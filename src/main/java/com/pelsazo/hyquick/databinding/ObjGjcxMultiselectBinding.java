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

import com.pelsazo.hyquick.R;

public abstract class ObjGjcxMultiselectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anl;
  @NonNull
  public final View zhankai;
  protected ObjGjcxMultiselectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout anl, View zhankai) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anl = anl;
    this.zhankai = zhankai;
  }
  @NonNull
  public static ObjGjcxMultiselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxMultiselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxMultiselectBinding>inflate(inflater, R.layout.obj_gjcx_multiselect, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxMultiselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxMultiselectBinding>inflate(inflater, R.layout.obj_gjcx_multiselect, null, false, component);
  }
  public static ObjGjcxMultiselectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxMultiselectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxMultiselectBinding)bind(component, view, R.layout.obj_gjcx_multiselect);
  }
}
