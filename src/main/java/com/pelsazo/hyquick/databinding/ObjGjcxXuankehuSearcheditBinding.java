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
import android.widget.ListView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjGjcxXuankehuSearcheditBinding extends ViewDataBinding {
  @NonNull
  public final TextView search;
  @NonNull
  public final EditText searchEdit;
  @NonNull
  public final ListView searchListview;
  protected ObjGjcxXuankehuSearcheditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView search, EditText searchEdit, ListView searchListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.search = search;
    this.searchEdit = searchEdit;
    this.searchListview = searchListview;
  }
  @NonNull
  public static ObjGjcxXuankehuSearcheditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxXuankehuSearcheditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxXuankehuSearcheditBinding>inflate(inflater, R.layout.obj_gjcx_xuankehu_searchedit, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxXuankehuSearcheditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxXuankehuSearcheditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxXuankehuSearcheditBinding>inflate(inflater, R.layout.obj_gjcx_xuankehu_searchedit, null, false, component);
  }
  public static ObjGjcxXuankehuSearcheditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxXuankehuSearcheditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxXuankehuSearcheditBinding)bind(component, view, R.layout.obj_gjcx_xuankehu_searchedit);
  }
}
