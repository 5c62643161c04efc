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
import android.widget.Spinner;

import com.pelsazo.hyquick.R;

public abstract class SelectworkflowBinding extends ViewDataBinding {
  @NonNull
  public final EditText memo;
  @NonNull
  public final Spinner spinner;
  protected SelectworkflowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText memo, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memo = memo;
    this.spinner = spinner;
  }
  @NonNull
  public static SelectworkflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SelectworkflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SelectworkflowBinding>inflate(inflater, R.layout.selectworkflow, root, attachToRoot, component);
  }
  @NonNull
  public static SelectworkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SelectworkflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SelectworkflowBinding>inflate(inflater, R.layout.selectworkflow, null, false, component);
  }
  public static SelectworkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static SelectworkflowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SelectworkflowBinding)bind(component, view, R.layout.selectworkflow);
  }
}
