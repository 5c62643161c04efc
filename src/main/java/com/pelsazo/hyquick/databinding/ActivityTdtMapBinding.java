/*
 * Typed handle to the twelve views of activity_tdt_map: a WebView, a Toolbar, two Buttons, five
 * TextViews, two LinearLayouts and an ImageView. The layout includes no other binding, so the
 * constructor only stores the views and never calls setContainedBinding. The inflate overloads
 * create the layout and binding together, and bind wraps a tree already inflated from the layout.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityTdtMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView kaoqinFanhui;

  @NonNull
  public final LinearLayout kaoqinInfo;

  @NonNull
  public final TextView kaoqinJingdu;

  @NonNull
  public final Button kaoqinKehuqiandao;

  @NonNull
  public final TextView kaoqinLiebiao;

  @NonNull
  public final WebView kaoqinMap;

  @NonNull
  public final Button kaoqinQiandao;

  @NonNull
  public final TextView kaoqinQiandaodian;

  @NonNull
  public final TextView kaoqinReload;

  @NonNull
  public final TextView kaoqinWeizhi;

  @NonNull
  public final LinearLayout main;

  /**
   * toolbar2 has the support-library Toolbar type, the type AppCompat's setSupportActionBar
   * accepts.
   */
  @NonNull
  public final Toolbar toolbar2;

  /**
   * The parameters follow the fields' alphabetical order. Five TextViews, two Buttons and two
   * LinearLayouts share types, so swapping two arguments of the same type still compiles and
   * stores the wrong view in a field.
   */
  protected ActivityTdtMapBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView kaoqinFanhui, LinearLayout kaoqinInfo, TextView kaoqinJingdu,
      Button kaoqinKehuqiandao, TextView kaoqinLiebiao, WebView kaoqinMap, Button kaoqinQiandao,
      TextView kaoqinQiandaodian, TextView kaoqinReload, TextView kaoqinWeizhi,
      LinearLayout main, Toolbar toolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kaoqinFanhui = kaoqinFanhui;
    this.kaoqinInfo = kaoqinInfo;
    this.kaoqinJingdu = kaoqinJingdu;
    this.kaoqinKehuqiandao = kaoqinKehuqiandao;
    this.kaoqinLiebiao = kaoqinLiebiao;
    this.kaoqinMap = kaoqinMap;
    this.kaoqinQiandao = kaoqinQiandao;
    this.kaoqinQiandaodian = kaoqinQiandaodian;
    this.kaoqinReload = kaoqinReload;
    this.kaoqinWeizhi = kaoqinWeizhi;
    this.main = main;
    this.toolbar2 = toolbar2;
  }

  @NonNull
  public static ActivityTdtMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTdtMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTdtMapBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_tdt_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTdtMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTdtMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the tree comes back detached and no container's layout params apply.
    return (ActivityTdtMapBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_tdt_map, null, false, bindingComponent);
  }

  public static ActivityTdtMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTdtMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_tdt_map, because that layout id selects the binding
    // class.
    return (ActivityTdtMapBinding)bind(bindingComponent, view, R.layout.activity_tdt_map);
  }
}
