package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelsazo.hyquick.R;

public abstract class DiaTaocanjiaoyanBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;
  protected DiaTaocanjiaoyanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
  @NonNull
  public static DiaTaocanjiaoyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaTaocanjiaoyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaTaocanjiaoyanBinding>inflate(inflater, R.layout.dia_taocanjiaoyan, root, attachToRoot, component);
  }
  @NonNull
  public static DiaTaocanjiaoyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaTaocanjiaoyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaTaocanjiaoyanBinding>inflate(inflater, R.layout.dia_taocanjiaoyan, null, false, component);
  }
  public static DiaTaocanjiaoyanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaTaocanjiaoyanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaTaocanjiaoyanBinding)bind(component, view, R.layout.dia_taocanjiaoyan);
  }
}
