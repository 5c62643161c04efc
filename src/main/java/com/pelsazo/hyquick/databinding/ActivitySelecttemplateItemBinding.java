/*
 * Typed handle to the views of one template grid cell: the image, its title text and the root
 * LinearLayout. The layout includes no other binding, so the constructor only stores the three
 * views. The inflate overloads create the cell layout and its binding together, and bind wraps an
 * already inflated cell. Overloads without a component use DataBindingUtil's default.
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

public abstract class ActivitySelecttemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the subclass shown
   * passes 0.
   */
  protected ActivitySelecttemplateItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView img, LinearLayout main, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.main = main;
    this.title = title;
  }

  @NonNull
  public static ActivitySelecttemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelecttemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySelecttemplateItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_selecttemplate_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelecttemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelecttemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the cell's layout attributes are not turned into params of any
    // container.
    return (ActivitySelecttemplateItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_selecttemplate_item, null, false, bindingComponent);
  }

  public static ActivitySelecttemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelecttemplateItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_selecttemplate_item, because that layout id chooses
    // which binding class is built.
    return (ActivitySelecttemplateItemBinding)bind(bindingComponent, view, R.layout.activity_selecttemplate_item);
  }
}
