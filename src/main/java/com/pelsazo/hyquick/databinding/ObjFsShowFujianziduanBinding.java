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
import android.widget.TextView;

import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridView;
import com.pelsazo.hyquick.R;

public abstract class ObjFsShowFujianziduanBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;
  @NonNull
  public final Button btn;
  @NonNull
  public final MyGridView gridview;
  @NonNull
  public final MyGridView gridviewFile;
  protected ObjFsShowFujianziduanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView add, Button btn, MyGridView gridview, MyGridView gridviewFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.btn = btn;
    this.gridview = gridview;
    this.gridviewFile = gridviewFile;
  }
  @NonNull
  public static ObjFsShowFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowFujianziduanBinding>inflate(inflater, R.layout.obj_fs_show_fujianziduan, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowFujianziduanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowFujianziduanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowFujianziduanBinding>inflate(inflater, R.layout.obj_fs_show_fujianziduan, null, false, component);
  }
  public static ObjFsShowFujianziduanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowFujianziduanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowFujianziduanBinding)bind(component, view, R.layout.obj_fs_show_fujianziduan);
  }
}
