package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopXssjBinding extends ViewDataBinding {
  @NonNull
  public final TextView act1bt;
  @NonNull
  public final TextView act1hk;
  @NonNull
  public final TextView act1pm11;
  @NonNull
  public final TextView act1pm12;
  @NonNull
  public final TextView act1pm21;
  @NonNull
  public final TextView act1pm22;
  @NonNull
  public final TextView act1qy;
  @NonNull
  public final TextView act2bt;
  @NonNull
  public final TextView act2hk;
  @NonNull
  public final TextView act2pm11;
  @NonNull
  public final TextView act2pm12;
  @NonNull
  public final TextView act2pm21;
  @NonNull
  public final TextView act2pm22;
  @NonNull
  public final TextView act2pm31;
  @NonNull
  public final TextView act2pm32;
  @NonNull
  public final TextView act2qy;
  @NonNull
  public final TextView act2xzkh;
  @NonNull
  public final TextView act3bt;
  @NonNull
  public final TextView act3hk;
  @NonNull
  public final TextView act3pm11;
  @NonNull
  public final TextView act3pm12;
  @NonNull
  public final TextView act3ys;
  @NonNull
  public final TextView act4p2;
  @NonNull
  public final View act4page;
  @NonNull
  public final TextView act4psr;
  @NonNull
  public final TextView act4pzc;
  @NonNull
  public final TextView byHk;
  @NonNull
  public final TextView byQy;
  @NonNull
  public final TextView hj;
  @NonNull
  public final TextView hk;
  @NonNull
  public final TextView jtHk;
  @NonNull
  public final TextView jtQy;
  @NonNull
  public final CheckBox open;
  @NonNull
  public final CheckBox open2;
  @NonNull
  public final CheckBox open3;
  @NonNull
  public final CheckBox open4;
  @NonNull
  public final CheckBox open5;
  @NonNull
  public final CheckBox open6;
  @NonNull
  public final TextView sr;
  @NonNull
  public final TextView xzkh;
  @NonNull
  public final TextView yg;
  @NonNull
  public final TextView ys;
  @NonNull
  public final TextView yyk;
  @NonNull
  public final TextView zc;
  protected ObjDesktopXssjBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView act1bt, TextView act1hk, TextView act1pm11, TextView act1pm12, TextView act1pm21, TextView act1pm22, TextView act1qy, TextView act2bt, TextView act2hk, TextView act2pm11, TextView act2pm12, TextView act2pm21, TextView act2pm22, TextView act2pm31, TextView act2pm32, TextView act2qy, TextView act2xzkh, TextView act3bt, TextView act3hk, TextView act3pm11, TextView act3pm12, TextView act3ys, TextView act4p2, View act4page, TextView act4psr, TextView act4pzc, TextView byHk, TextView byQy, TextView hj, TextView hk, TextView jtHk, TextView jtQy, CheckBox open, CheckBox open2, CheckBox open3, CheckBox open4, CheckBox open5, CheckBox open6, TextView sr, TextView xzkh, TextView yg, TextView ys, TextView yyk, TextView zc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.act1bt = act1bt;
    this.act1hk = act1hk;
    this.act1pm11 = act1pm11;
    this.act1pm12 = act1pm12;
    this.act1pm21 = act1pm21;
    this.act1pm22 = act1pm22;
    this.act1qy = act1qy;
    this.act2bt = act2bt;
    this.act2hk = act2hk;
    this.act2pm11 = act2pm11;
    this.act2pm12 = act2pm12;
    this.act2pm21 = act2pm21;
    this.act2pm22 = act2pm22;
    this.act2pm31 = act2pm31;
    this.act2pm32 = act2pm32;
    this.act2qy = act2qy;
    this.act2xzkh = act2xzkh;
    this.act3bt = act3bt;
    this.act3hk = act3hk;
    this.act3pm11 = act3pm11;
    this.act3pm12 = act3pm12;
    this.act3ys = act3ys;
    this.act4p2 = act4p2;
    this.act4page = act4page;
    this.act4psr = act4psr;
    this.act4pzc = act4pzc;
    this.byHk = byHk;
    this.byQy = byQy;
    this.hj = hj;
    this.hk = hk;
    this.jtHk = jtHk;
    this.jtQy = jtQy;
    this.open = open;
    this.open2 = open2;
    this.open3 = open3;
    this.open4 = open4;
    this.open5 = open5;
    this.open6 = open6;
    this.sr = sr;
    this.xzkh = xzkh;
    this.yg = yg;
    this.ys = ys;
    this.yyk = yyk;
    this.zc = zc;
  }
  @NonNull
  public static ObjDesktopXssjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopXssjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopXssjBinding>inflate(inflater, R.layout.obj_desktop_xssj, root, attachToRoot, component);
  }
  @NonNull
  public static ObjDesktopXssjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopXssjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopXssjBinding>inflate(inflater, R.layout.obj_desktop_xssj, null, false, component);
  }
  public static ObjDesktopXssjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjDesktopXssjBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopXssjBinding)bind(component, view, R.layout.obj_desktop_xssj);
  }
}
