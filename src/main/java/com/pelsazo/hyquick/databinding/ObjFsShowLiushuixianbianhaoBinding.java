/*
 * Holds typed references to the views of layout R.layout.obj_fs_show_liushuixianbianhao: three
 * TextViews, among them flowId and iconMore, plus a LinearLayout. Creation goes through the static
 * methods. Inflate produces a new tree with DataBindingUtil.inflate, and bind attaches to one
 * already built. Every shorter overload defaults its binding component through
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowLiushuixianbianhaoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView flowId;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final LinearLayout linear;

  /**
   * The views are matched to fields by position (cn, flowId, iconMore, linear), so any caller must
   * pass them in exactly that order for each field to get the right view.
   */
  protected ObjFsShowLiushuixianbianhaoBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, TextView cn, TextView flowId, TextView iconMore, LinearLayout linear) {
    super(bindingComponent, root_, localFieldCount);
    this.cn = cn;
    this.flowId = flowId;
    this.iconMore = iconMore;
    this.linear = linear;
  }

  @NonNull
  public static ObjFsShowLiushuixianbianhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowLiushuixianbianhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot takes effect only with a non-null root; in that case the new views are added to
    // root as children.
    return DataBindingUtil.<ObjFsShowLiushuixianbianhaoBinding>inflate(inflater, R.layout.obj_fs_show_liushuixianbianhao, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsShowLiushuixianbianhaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowLiushuixianbianhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ObjFsShowLiushuixianbianhaoBinding>inflate(inflater, R.layout.obj_fs_show_liushuixianbianhao, null, false, bindingComponent);
  }

  public static ObjFsShowLiushuixianbianhaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowLiushuixianbianhaoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets ViewDataBinding match the view tree to this layout's binding
    // before the cast narrows the result.
    return (ObjFsShowLiushuixianbianhaoBinding)bind(bindingComponent, view, R.layout.obj_fs_show_liushuixianbianhao);
  }
}
