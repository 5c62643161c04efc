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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowGladNewsDzhfBinding extends ViewDataBinding {
  @NonNull
  public final TextView dianzan;
  @NonNull
  public final EditText editHf;
  @NonNull
  public final TextView huifu;
  @NonNull
  public final LinearLayout layoutlist;
  protected ObjFsShowGladNewsDzhfBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView dianzan, EditText editHf, TextView huifu, LinearLayout layoutlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dianzan = dianzan;
    this.editHf = editHf;
    this.huifu = huifu;
    this.layoutlist = layoutlist;
  }
  @NonNull
  public static ObjFsShowGladNewsDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowGladNewsDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowGladNewsDzhfBinding>inflate(inflater, R.layout.obj_fs_show_glad_news_dzhf, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowGladNewsDzhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowGladNewsDzhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowGladNewsDzhfBinding>inflate(inflater, R.layout.obj_fs_show_glad_news_dzhf, null, false, component);
  }
  public static ObjFsShowGladNewsDzhfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowGladNewsDzhfBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowGladNewsDzhfBinding)bind(component, view, R.layout.obj_fs_show_glad_news_dzhf);
  }
}
