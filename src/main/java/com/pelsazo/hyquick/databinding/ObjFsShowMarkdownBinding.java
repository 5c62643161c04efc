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

public abstract class ObjFsShowMarkdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView markdown;
  protected ObjFsShowMarkdownBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView markdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markdown = markdown;
  }
  @NonNull
  public static ObjFsShowMarkdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowMarkdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowMarkdownBinding>inflate(inflater, R.layout.obj_fs_show_markdown, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsShowMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsShowMarkdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsShowMarkdownBinding>inflate(inflater, R.layout.obj_fs_show_markdown, null, false, component);
  }
  public static ObjFsShowMarkdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsShowMarkdownBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsShowMarkdownBinding)bind(component, view, R.layout.obj_fs_show_markdown);
  }
}
