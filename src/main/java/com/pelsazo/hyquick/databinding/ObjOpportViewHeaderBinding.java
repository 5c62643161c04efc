/*
 * Exposes the four TextViews of the obj_opport_view_header layout, oppname, owner, stTime and
 * status, through one binding object. A caller gets the object in one of two ways: by inflating
 * the layout with an inflate overload, each of which reaches DataBindingUtil.inflate, or by
 * calling bind on a view that already holds it. The references are final and assigned once in the
 * constructor.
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

public abstract class ObjOpportViewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView oppname;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView stTime;

  @NonNull
  public final TextView status;

  /**
   * All four views share the type TextView, so the constructor arguments must arrive in the order
   * oppname, owner, stTime, status. A swap would still compile.
   */
  protected ObjOpportViewHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView oppname, TextView owner, TextView stTime, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oppname = oppname;
    this.owner = owner;
    this.stTime = stTime;
    this.status = status;
  }

  @NonNull
  public static ObjOpportViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjOpportViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjOpportViewHeaderBinding>inflate(inflater, R.layout.obj_opport_view_header, root, attachToRoot, component);
  }

  @NonNull
  public static ObjOpportViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjOpportViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjOpportViewHeaderBinding>inflate(inflater, R.layout.obj_opport_view_header, null, false, component);
  }

  /**
   * Delegates to the two-argument bind with DataBindingUtil's default component.
   */
  public static ObjOpportViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjOpportViewHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjOpportViewHeaderBinding)bind(component, view, R.layout.obj_opport_view_header);
  }
}
