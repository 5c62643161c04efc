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

public abstract class ObjFsShowDuobizhongcelueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout waibi;
  protected ObjFsShowDuobizhongcelueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout waibi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waibi = waibi;
  }
  @NonNull
  public static ObjFsShowDuobizhongcelueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowDuobizhongcelueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowDuobizhongcelueBinding>inflate(inflater, R.layout.obj_fs_show_duobizhongcelue, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowDuobizhongcelueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowDuobizhongcelueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowDuobizhongcelueBinding>inflate(inflater, R.layout.obj_fs_show_duobizhongcelue, null, false, component);
  }
  public static ObjFsShowDuobizhongcelueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowDuobizhongcelueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowDuobizhongcelueBinding)bind(component, view, R.layout.obj_fs_show_duobizhongcelue);
  }
}
