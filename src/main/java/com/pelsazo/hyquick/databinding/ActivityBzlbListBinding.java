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

public abstract class ActivityBzlbListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout list;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityBzlbListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout list, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityBzlbListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBzlbListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityBzlbListBinding>inflate(inflater, R.layout.activity_bzlb_list, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityBzlbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBzlbListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityBzlbListBinding>inflate(inflater, R.layout.activity_bzlb_list, null, false, component);
  }
  public static ActivityBzlbListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityBzlbListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityBzlbListBinding)bind(component, view, R.layout.activity_bzlb_list);
  }
}
