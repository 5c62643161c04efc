package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.hyquick.R;

public abstract class KaoqinKehuqiandaoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;
  protected KaoqinKehuqiandaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }
  @NonNull
  public static KaoqinKehuqiandaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static KaoqinKehuqiandaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<KaoqinKehuqiandaoBinding>inflate(inflater, R.layout.kaoqin_kehuqiandao, root, attachToRoot, component);
  }
  @NonNull
  public static KaoqinKehuqiandaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static KaoqinKehuqiandaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<KaoqinKehuqiandaoBinding>inflate(inflater, R.layout.kaoqin_kehuqiandao, null, false, component);
  }
  public static KaoqinKehuqiandaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static KaoqinKehuqiandaoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (KaoqinKehuqiandaoBinding)bind(component, view, R.layout.kaoqin_kehuqiandao);
  }
}
