/*
 * Inflates or binds the obj_filepicshow layout and exposes two linear layouts and two MyGridView
 * views as final fields. The constructor stores the four views once ViewDataBinding is set up, and
 * every static inflate or bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind,
 * supplying DataBindingUtil.getDefaultComponent() when the caller gives no component.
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

import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridView;
import com.pelsazo.hyquick.R;

    public abstract class ObjFilepicshowBinding extends ViewDataBinding {
  /**
   * Linear layouts here and the grid views below are set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final LinearLayout add;
  @NonNull
  public final LinearLayout addfile;
  /**
   * Typed as MyGridView rather than a platform class, so callers can use its own methods directly.
   */
  @NonNull
  public final MyGridView gridview;
  @NonNull
  public final MyGridView gridviewfile;
  /**
   * ViewDataBinding is initialised before the four view references are stored.
   */
  protected ObjFilepicshowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout add, LinearLayout addfile, MyGridView gridview, MyGridView gridviewfile) {
    super(bindingComponent, root, localFieldCount);
    this.add = add;
    this.addfile = addfile;
    this.gridview = gridview;
    this.gridviewfile = gridviewfile;
  }
  @NonNull
  public static ObjFilepicshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot true the inflated view is added to root, which must then be non-null;
   * otherwise root only provides layout parameters.
   */
  @NonNull
  public static ObjFilepicshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFilepicshowBinding>inflate(inflater, R.layout.obj_filepicshow, root, attachToRoot, component);
  }
  @NonNull
  public static ObjFilepicshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjFilepicshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjFilepicshowBinding>inflate(inflater, R.layout.obj_filepicshow, null, false, component);
  }
  public static ObjFilepicshowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must come from obj_filepicshow for the cast to succeed.
   */
  public static ObjFilepicshowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjFilepicshowBinding)bind(component, view, R.layout.obj_filepicshow);
  }
}
