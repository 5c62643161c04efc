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

public abstract class ContentTimelineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView timeline;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ContentTimelineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView timeline, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeline = timeline;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ContentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContentTimelineBinding>inflate(inflater, R.layout.content_timeline, root, attachToRoot, component);
  }
  @NonNull
  public static ContentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ContentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ContentTimelineBinding>inflate(inflater, R.layout.content_timeline, null, false, component);
  }
  public static ContentTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ContentTimelineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ContentTimelineBinding)bind(component, view, R.layout.content_timeline);
  }
}
