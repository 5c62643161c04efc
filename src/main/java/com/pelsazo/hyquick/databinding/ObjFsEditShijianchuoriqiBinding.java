/*
 * Typed access to the cn, iconMore and shijianchuoriqi views of the obj_fs_edit_shijianchuoriqi
 * layout, with factories that inflate or bind it. All three views are typed as TextView, so
 * callers can set text on any of them without casting. Overloads without a DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditShijianchuoriqiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final TextView shijianchuoriqi;

  /**
   * Keeps the three TextViews in final fields; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ObjFsEditShijianchuoriqiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView iconMore, TextView shijianchuoriqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.iconMore = iconMore;
    this.shijianchuoriqi = shijianchuoriqi;
  }

  @NonNull
  public static ObjFsEditShijianchuoriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShijianchuoriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated view to root. The result is cast from ViewDataBinding
    // and fails with ClassCastException if the layout maps to a different binding class.
    return (ObjFsEditShijianchuoriqiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shijianchuoriqi, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditShijianchuoriqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShijianchuoriqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attaching, which leaves the caller to add the returned
    // root view to a container.
    return (ObjFsEditShijianchuoriqiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shijianchuoriqi, null, false, component);
  }

  public static ObjFsEditShijianchuoriqiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditShijianchuoriqiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses a view already inflated from this layout, so no new view is created.
    return (ObjFsEditShijianchuoriqiBinding)bind(component, view, R.layout.obj_fs_edit_shijianchuoriqi);
  }
}
