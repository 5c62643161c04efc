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
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

public abstract class ActivityGuijiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;
  @NonNull
  public final TextView canshu;
  @NonNull
  public final PullRefresh canshuRefresh;
  @NonNull
  public final CheckBox dbst;
  @NonNull
  public final TextView guijiSet;
  @NonNull
  public final TextView guijiText;
  @NonNull
  public final TextView jc;
  @NonNull
  public final ListView listview;
  @NonNull
  public final CheckBox livemusic;
  @NonNull
  public final Switch switchDw;
  @NonNull
  public final Switch switchOff;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  @NonNull
  public final TextView xzfs;
  @NonNull
  public final TextView xzfstitle;
  protected ActivityGuijiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnStart, TextView canshu, PullRefresh canshuRefresh, CheckBox dbst, TextView guijiSet, TextView guijiText, TextView jc, ListView listview, CheckBox livemusic, Switch switchDw, Switch switchOff, ListToolbarViewBinding viewToolbar, TextView xzfs, TextView xzfstitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.canshu = canshu;
    this.canshuRefresh = canshuRefresh;
    this.dbst = dbst;
    this.guijiSet = guijiSet;
    this.guijiText = guijiText;
    this.jc = jc;
    this.listview = listview;
    this.livemusic = livemusic;
    this.switchDw = switchDw;
    this.switchOff = switchOff;
    this.viewToolbar = viewToolbar;
    this.xzfs = xzfs;
    this.xzfstitle = xzfstitle;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityGuijiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGuijiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityGuijiBinding>inflate(inflater, R.layout.activity_guiji, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGuijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGuijiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityGuijiBinding>inflate(inflater, R.layout.activity_guiji, null, false, component);
  }
  public static ActivityGuijiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityGuijiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityGuijiBinding)bind(component, view, R.layout.activity_guiji);
  }
}
