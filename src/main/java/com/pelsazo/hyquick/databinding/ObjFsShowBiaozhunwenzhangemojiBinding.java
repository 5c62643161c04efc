/*
 * Gives typed access to the views of layout obj_fs_show_biaozhunwenzhangemoji: two TextViews and a
 * LinearLayout, fixed once built. Four inflate overloads create the layout through
 * DataBindingUtil.inflate, and two bind overloads attach to a view already inflated. Every
 * overload without a DataBindingComponent substitutes DataBindingUtil.getDefaultComponent().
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

public abstract class ObjFsShowBiaozhunwenzhangemojiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView stepText;

  protected ObjFsShowBiaozhunwenzhangemojiBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView cn, LinearLayout linear, TextView stepText) {
    // The base class takes the root view and the count of observed local fields before the three
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.linear = linear;
    this.stepText = stepText;
  }

  @NonNull
  public static ObjFsShowBiaozhunwenzhangemojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowBiaozhunwenzhangemojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil builds the binding that matches this layout ID.
    return ((ObjFsShowBiaozhunwenzhangemojiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_biaozhunwenzhangemoji, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowBiaozhunwenzhangemojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowBiaozhunwenzhangemojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back unattached and its XML
    // layout_ attributes are not applied against any parent.
    return ((ObjFsShowBiaozhunwenzhangemojiBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_biaozhunwenzhangemoji, null, false, bindingComponent));
  }

  public static ObjFsShowBiaozhunwenzhangemojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowBiaozhunwenzhangemojiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to come from this same layout, since the binding is looked up by this
    // layout ID and then cast.
    return (ObjFsShowBiaozhunwenzhangemojiBinding)bind(bindingComponent, view, R.layout.obj_fs_show_biaozhunwenzhangemoji);
  }
}
