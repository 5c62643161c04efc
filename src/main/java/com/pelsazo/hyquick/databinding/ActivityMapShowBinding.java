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

public abstract class ActivityMapShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;
  @NonNull
  public final Button btsave;
  @NonNull
  public final Button btsave1;
  @NonNull
  public final TextView dw;
  @NonNull
  public final EditText editdw;
  @NonNull
  public final TextView fh;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityMapShowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView address, Button btsave, Button btsave1, TextView dw, EditText editdw, TextView fh, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btsave = btsave;
    this.btsave1 = btsave1;
    this.dw = dw;
    this.editdw = editdw;
    this.fh = fh;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityMapShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMapShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMapShowBinding>inflate(inflater, R.layout.activity_map_show, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMapShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMapShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMapShowBinding>inflate(inflater, R.layout.activity_map_show, null, false, component);
  }
  public static ActivityMapShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMapShowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMapShowBinding)bind(component, view, R.layout.activity_map_show);
  }
}
