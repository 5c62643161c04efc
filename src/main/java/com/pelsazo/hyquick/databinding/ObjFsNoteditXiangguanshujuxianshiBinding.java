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

public abstract class ObjFsNoteditXiangguanshujuxianshiBinding extends ViewDataBinding {
  @NonNull
  public final TextView xiangguanshujuxianshi;
  protected ObjFsNoteditXiangguanshujuxianshiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView xiangguanshujuxianshi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xiangguanshujuxianshi = xiangguanshujuxianshi;
  }
  @NonNull
  public static ObjFsNoteditXiangguanshujuxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditXiangguanshujuxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditXiangguanshujuxianshiBinding>inflate(inflater, R.layout.obj_fs_notedit_xiangguanshujuxianshi, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsNoteditXiangguanshujuxianshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsNoteditXiangguanshujuxianshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsNoteditXiangguanshujuxianshiBinding>inflate(inflater, R.layout.obj_fs_notedit_xiangguanshujuxianshi, null, false, component);
  }
  public static ObjFsNoteditXiangguanshujuxianshiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsNoteditXiangguanshujuxianshiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsNoteditXiangguanshujuxianshiBinding)bind(component, view, R.layout.obj_fs_notedit_xiangguanshujuxianshi);
  }
}
