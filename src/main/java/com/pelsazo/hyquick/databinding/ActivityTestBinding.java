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

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;
  @NonNull
  public final Button send;
  @NonNull
  public final TextView tv;
  protected ActivityTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText edit, Button send, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.send = send;
    this.tv = tv;
  }
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTestBinding>inflate(inflater, R.layout.activity_test, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTestBinding>inflate(inflater, R.layout.activity_test, null, false, component);
  }
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
