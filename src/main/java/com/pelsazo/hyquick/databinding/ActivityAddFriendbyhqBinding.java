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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityAddFriendbyhqBinding extends ViewDataBinding {
  @NonNull
  public final Button btfukuang;
  @NonNull
  public final Button btfuwu;
  @NonNull
  public final Button btstart;
  @NonNull
  public final TextView text;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityAddFriendbyhqBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btfukuang, Button btfuwu, Button btstart, TextView text, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btfukuang = btfukuang;
    this.btfuwu = btfuwu;
    this.btstart = btstart;
    this.text = text;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityAddFriendbyhqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAddFriendbyhqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAddFriendbyhqBinding>inflate(inflater, R.layout.activity_add_friendbyhq, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityAddFriendbyhqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAddFriendbyhqBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAddFriendbyhqBinding>inflate(inflater, R.layout.activity_add_friendbyhq, null, false, component);
  }
  public static ActivityAddFriendbyhqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAddFriendbyhqBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAddFriendbyhqBinding)bind(component, view, R.layout.activity_add_friendbyhq);
  }
}
