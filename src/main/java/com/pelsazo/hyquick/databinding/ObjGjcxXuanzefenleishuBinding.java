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

public abstract class ObjGjcxXuanzefenleishuBinding extends ViewDataBinding {
  @NonNull
  public final TextView xuanzefenleishu;
  protected ObjGjcxXuanzefenleishuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView xuanzefenleishu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xuanzefenleishu = xuanzefenleishu;
  }
  @NonNull
  public static ObjGjcxXuanzefenleishuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxXuanzefenleishuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxXuanzefenleishuBinding>inflate(inflater, R.layout.obj_gjcx_xuanzefenleishu, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxXuanzefenleishuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxXuanzefenleishuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxXuanzefenleishuBinding>inflate(inflater, R.layout.obj_gjcx_xuanzefenleishu, null, false, component);
  }
  public static ObjGjcxXuanzefenleishuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxXuanzefenleishuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxXuanzefenleishuBinding)bind(component, view, R.layout.obj_gjcx_xuanzefenleishu);
  }
}
