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
import android.widget.TextView;

import com.pelsazo.ds.view.PinnedHeaderRecyclerView;
import com.pelsazo.hyquick.R;

public abstract class ObjGjcxViewXuanrenBinding extends ViewDataBinding {
  @NonNull
  public final PinnedHeaderRecyclerView recyclerview;
  @NonNull
  public final TextView search;
  @NonNull
  public final EditText searchEdit;
  protected ObjGjcxViewXuanrenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PinnedHeaderRecyclerView recyclerview, TextView search, EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.search = search;
    this.searchEdit = searchEdit;
  }
  @NonNull
  public static ObjGjcxViewXuanrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxViewXuanrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxViewXuanrenBinding>inflate(inflater, R.layout.obj_gjcx_view_xuanren, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxViewXuanrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxViewXuanrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxViewXuanrenBinding>inflate(inflater, R.layout.obj_gjcx_view_xuanren, null, false, component);
  }
  public static ObjGjcxViewXuanrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxViewXuanrenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxViewXuanrenBinding)bind(component, view, R.layout.obj_gjcx_view_xuanren);
  }
}
