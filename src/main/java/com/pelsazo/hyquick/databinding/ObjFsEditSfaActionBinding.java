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

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditSfaActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView sfaActionAutoTitle;
  @NonNull
  public final EditText sfaActionContent;
  @NonNull
  public final EditText sfaActionEditTitle;
  @NonNull
  public final TextView sfaActionMemoContent;
  @NonNull
  public final TextView sfaActionMemoTitle;
  @NonNull
  public final TextView sfaActionTitle;
  protected ObjFsEditSfaActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView sfaActionAutoTitle, EditText sfaActionContent, EditText sfaActionEditTitle, TextView sfaActionMemoContent, TextView sfaActionMemoTitle, TextView sfaActionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sfaActionAutoTitle = sfaActionAutoTitle;
    this.sfaActionContent = sfaActionContent;
    this.sfaActionEditTitle = sfaActionEditTitle;
    this.sfaActionMemoContent = sfaActionMemoContent;
    this.sfaActionMemoTitle = sfaActionMemoTitle;
    this.sfaActionTitle = sfaActionTitle;
  }
  @NonNull
  public static ObjFsEditSfaActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditSfaActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditSfaActionBinding>inflate(inflater, R.layout.obj_fs_edit_sfa_action, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditSfaActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditSfaActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditSfaActionBinding>inflate(inflater, R.layout.obj_fs_edit_sfa_action, null, false, component);
  }
  public static ObjFsEditSfaActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditSfaActionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditSfaActionBinding)bind(component, view, R.layout.obj_fs_edit_sfa_action);
  }
}
