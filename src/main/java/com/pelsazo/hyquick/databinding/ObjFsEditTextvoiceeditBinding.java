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

public abstract class ObjFsEditTextvoiceeditBinding extends ViewDataBinding {
  @NonNull
  public final TextView quickRecord;
  @NonNull
  public final EditText textvoiceedit;
  @NonNull
  public final TextView voice;
  @NonNull
  public final View voiceing;
  protected ObjFsEditTextvoiceeditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView quickRecord, EditText textvoiceedit, TextView voice, View voiceing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickRecord = quickRecord;
    this.textvoiceedit = textvoiceedit;
    this.voice = voice;
    this.voiceing = voiceing;
  }
  @NonNull
  public static ObjFsEditTextvoiceeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditTextvoiceeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditTextvoiceeditBinding>inflate(inflater, R.layout.obj_fs_edit_textvoiceedit, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFsEditTextvoiceeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFsEditTextvoiceeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFsEditTextvoiceeditBinding>inflate(inflater, R.layout.obj_fs_edit_textvoiceedit, null, false, component);
  }
  public static ObjFsEditTextvoiceeditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjFsEditTextvoiceeditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjFsEditTextvoiceeditBinding)bind(component, view, R.layout.obj_fs_edit_textvoiceedit);
  }
}
