/*
 * Binds layout obj_desktop_hello and exposes six of its views as final fields: three
 * LinearLayouts, one ImageView and two TextViews. Display code reads and updates these fields
 * directly. The short overloads insert the default DataBindingComponent and delegate to the full
 * ones. The full ones route R.layout.obj_desktop_hello into DataBindingUtil.inflate for new views
 * or ViewDataBinding.bind for existing ones. The class is abstract, so instances come only from
 * these static factories.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjDesktopHelloBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatgpt;

  @NonNull
  public final ImageView headericon;

  @NonNull
  public final LinearLayout headericonBg;

  @NonNull
  public final TextView hello;

  @NonNull
  public final TextView puhui;

  @NonNull
  public final LinearLayout xssj;

  /**
   * Three parameters are LinearLayouts and two are TextViews, so the compiler can't catch
   * arguments swapped within those groups; the order of the arguments alone decides which view
   * each field holds. headericonBg and headericon are separate parameters, one a LinearLayout and
   * one an ImageView, even though their names are similar.
   */
  protected ObjDesktopHelloBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatgpt, ImageView headericon, LinearLayout headericonBg, TextView hello,
      TextView puhui, LinearLayout xssj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatgpt = chatgpt;
    this.headericon = headericon;
    this.headericonBg = headericonBg;
    this.hello = hello;
    this.puhui = puhui;
    this.xssj = xssj;
  }

  @NonNull
  public static ObjDesktopHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the inflated views are added to root; if false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ObjDesktopHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHelloBinding>inflate(inflater, R.layout.obj_desktop_hello, root, attachToRoot, component);
  }

  @NonNull
  public static ObjDesktopHelloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root stays detached.
   */
  @NonNull
  public static ObjDesktopHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopHelloBinding>inflate(inflater, R.layout.obj_desktop_hello, null, false, component);
  }

  public static ObjDesktopHelloBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Requires a view inflated from obj_desktop_hello, because the result is cast to this type.
   */
  public static ObjDesktopHelloBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjDesktopHelloBinding)bind(component, view, R.layout.obj_desktop_hello);
  }
}
