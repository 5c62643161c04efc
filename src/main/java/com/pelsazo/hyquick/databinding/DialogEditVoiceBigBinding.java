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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class DialogEditVoiceBigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;
  @NonNull
  public final Button btnOk;
  @NonNull
  public final EditText editTextVoice;
  @NonNull
  public final TextView textViewSoundTime;
  protected DialogEditVoiceBigBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, EditText editTextVoice, TextView textViewSoundTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editTextVoice = editTextVoice;
    this.textViewSoundTime = textViewSoundTime;
  }
  @NonNull
  public static DialogEditVoiceBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogEditVoiceBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogEditVoiceBigBinding>inflate(inflater, R.layout.dialog_edit_voice_big, root, attachToRoot, component);
  }
  @NonNull
  public static DialogEditVoiceBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogEditVoiceBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogEditVoiceBigBinding>inflate(inflater, R.layout.dialog_edit_voice_big, null, false, component);
  }
  public static DialogEditVoiceBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogEditVoiceBigBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogEditVoiceBigBinding)bind(component, view, R.layout.dialog_edit_voice_big);
  }
}
