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

import com.pelsazo.hyquick.R;

public abstract class ActivityYangyujiqirenBinding extends ViewDataBinding {
  @NonNull
  public final Button bianjifangan;
  @NonNull
  public final Button chongbianjifangan;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityYangyujiqirenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button bianjifangan, Button chongbianjifangan, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bianjifangan = bianjifangan;
    this.chongbianjifangan = chongbianjifangan;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityYangyujiqirenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityYangyujiqirenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityYangyujiqirenBinding>inflate(inflater, R.layout.activity_yangyujiqiren, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityYangyujiqirenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityYangyujiqirenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityYangyujiqirenBinding>inflate(inflater, R.layout.activity_yangyujiqiren, null, false, component);
  }
  public static ActivityYangyujiqirenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityYangyujiqirenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityYangyujiqirenBinding)bind(component, view, R.layout.activity_yangyujiqiren);
  }
}
