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

public abstract class BianjimingxiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anlBiaozhun;
  @NonNull
  public final LinearLayout anlTeshu;
  @NonNull
  public final View teshufangshi;
  protected BianjimingxiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout anlBiaozhun, LinearLayout anlTeshu, View teshufangshi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anlBiaozhun = anlBiaozhun;
    this.anlTeshu = anlTeshu;
    this.teshufangshi = teshufangshi;
  }
  @NonNull
  public static BianjimingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BianjimingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BianjimingxiBinding>inflate(inflater, R.layout.bianjimingxi, root, attachToRoot, component);
  }
  @NonNull
  public static BianjimingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BianjimingxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BianjimingxiBinding>inflate(inflater, R.layout.bianjimingxi, null, false, component);
  }
  public static BianjimingxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static BianjimingxiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (BianjimingxiBinding)bind(component, view, R.layout.bianjimingxi);
  }
}
