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

import com.github.vipulasri.timelineview.TimelineView;
import com.pelsazo.hyquick.R;

public abstract class ItemTimelineLinePaddingBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTimelineDate;
  @NonNull
  public final TextView textTimelineDd;
  @NonNull
  public final TextView textTimelineNr;
  @NonNull
  public final TextView textTimelineTitle;
  @NonNull
  public final TimelineView timeMarker;
  protected ItemTimelineLinePaddingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView textTimelineDate, TextView textTimelineDd, TextView textTimelineNr, TextView textTimelineTitle, TimelineView timeMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTimelineDate = textTimelineDate;
    this.textTimelineDd = textTimelineDd;
    this.textTimelineNr = textTimelineNr;
    this.textTimelineTitle = textTimelineTitle;
    this.timeMarker = timeMarker;
  }
  @NonNull
  public static ItemTimelineLinePaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemTimelineLinePaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTimelineLinePaddingBinding>inflate(inflater, R.layout.item_timeline_line_padding, root, attachToRoot, component);
  }
  @NonNull
  public static ItemTimelineLinePaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemTimelineLinePaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTimelineLinePaddingBinding>inflate(inflater, R.layout.item_timeline_line_padding, null, false, component);
  }
  public static ItemTimelineLinePaddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemTimelineLinePaddingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemTimelineLinePaddingBinding)bind(component, view, R.layout.item_timeline_line_padding);
  }
}
