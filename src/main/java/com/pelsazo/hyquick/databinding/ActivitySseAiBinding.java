package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivitySseAiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cx;
  @NonNull
  public final TextView fuzhi;
  @NonNull
  public final TextView text;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivitySseAiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cx, TextView fuzhi, TextView text, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cx = cx;
    this.fuzhi = fuzhi;
    this.text = text;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivitySseAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySseAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySseAiBinding>inflate(inflater, R.layout.activity_sse_ai, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySseAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySseAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySseAiBinding>inflate(inflater, R.layout.activity_sse_ai, null, false, component);
  }
  public static ActivitySseAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySseAiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySseAiBinding)bind(component, view, R.layout.activity_sse_ai);
  }
}
