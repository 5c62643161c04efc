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

public abstract class ObjFsEditTodolistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout todolistlayout;
  protected ObjFsEditTodolistBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout todolistlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.todolistlayout = todolistlayout;
  }
  @NonNull
  public static ObjFsEditTodolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditTodolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditTodolistBinding>inflate(inflater, R.layout.obj_fs_edit_todolist, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditTodolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditTodolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditTodolistBinding>inflate(inflater, R.layout.obj_fs_edit_todolist, null, false, component);
  }
  public static ObjFsEditTodolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditTodolistBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditTodolistBinding)bind(component, view, R.layout.obj_fs_edit_todolist);
  }
}
