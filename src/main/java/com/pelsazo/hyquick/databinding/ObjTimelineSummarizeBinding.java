/*
 * Exposes typed references to ten views of the obj_timeline_summarize layout: five TextViews,
 * three plain Views and two LinearLayouts. Static inflate overloads pass
 * R.layout.obj_timeline_summarize to DataBindingUtil.inflate, and static bind overloads pass it to
 * ViewDataBinding.bind. Overloads that take no DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent(). Fields are set once in the constructor and are final.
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

public abstract class ObjTimelineSummarizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView gdContent;

  @NonNull
  public final TextView gdDate;

  @NonNull
  public final TextView gdSjx1;

  @NonNull
  public final View gdView;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  /**
   * Despite the name, the type here is a TextView, so image-only calls are not available on it.
   */
  @NonNull
  public final TextView objFolderImg;

  @NonNull
  public final LinearLayout rwxd;

  @NonNull
  public final TextView t;

  @NonNull
  public final LinearLayout timeline;

  /**
   * The subclass must pass views in this parameter order. Swapping two TextViews or two
   * LinearLayouts compiles but attaches the wrong views.
   */
  protected ObjTimelineSummarizeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView gdContent, TextView gdDate, TextView gdSjx1, View gdView,
      View line0, View line1, TextView objFolderImg, LinearLayout rwxd, TextView t,
      LinearLayout timeline) {
    // Gives ViewDataBinding the number of observable fields it needs to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.gdContent = gdContent;
    this.gdDate = gdDate;
    this.gdSjx1 = gdSjx1;
    this.gdView = gdView;
    this.line0 = line0;
    this.line1 = line1;
    this.objFolderImg = objFolderImg;
    this.rwxd = rwxd;
    this.t = t;
    this.timeline = timeline;
  }

  @NonNull
  public static ObjTimelineSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, or attachToRoot false, the returned tree has no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjTimelineSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast is valid because this layout id resolves to a subclass of this type.
    return (ObjTimelineSummarizeBinding)DataBindingUtil.inflate(inflater, R.layout.obj_timeline_summarize, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ObjTimelineSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjTimelineSummarizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false, so no parent layout params are
    // applied.
    return (ObjTimelineSummarizeBinding)DataBindingUtil.inflate(inflater, R.layout.obj_timeline_summarize, null, false, _bindingComponent);
  }

  public static ObjTimelineSummarizeBinding bind(@NonNull View view) {
    // view should be the root of an obj_timeline_summarize layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjTimelineSummarizeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Resolves the existing binding for view by this layout's id.
    return (ObjTimelineSummarizeBinding)bind(_bindingComponent, view, R.layout.obj_timeline_summarize);
  }
}
