/*
 * Gives code that shows layout R.layout.obj_fs_edit_kehudizhi direct access to its three
 * TextViews: cn, dabiao and dingwei. Each binding comes from either inflating that layout or
 * binding an existing view of it, and in both cases DataBindingUtil.getDefaultComponent() is used
 * when no component is given. The fields are fixed at construction, so one binding keeps pointing
 * at one set of views. Inflating the layout again yields a new binding with new views.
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

public abstract class ObjFsEditKehudizhiBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView dabiao;

  @NonNull
  public final TextView dingwei;

  /**
   * The arguments are taken in the order cn, dabiao, dingwei and copied into the matching fields.
   * _localFieldCount goes to ViewDataBinding untouched.
   */
  protected ObjFsEditKehudizhiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cn, TextView dabiao, TextView dingwei) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.dabiao = dabiao;
    this.dingwei = dingwei;
  }

  @NonNull
  public static ObjFsEditKehudizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKehudizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Every attached or parented inflation goes through this overload, which names the layout id
    // once for that path.
    return DataBindingUtil.<ObjFsEditKehudizhiBinding>inflate(inflater, R.layout.obj_fs_edit_kehudizhi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjFsEditKehudizhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditKehudizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // This is the detached path: it always passes a null root and false, so the view it returns is
    // not in any hierarchy yet.
    return DataBindingUtil.<ObjFsEditKehudizhiBinding>inflate(inflater, R.layout.obj_fs_edit_kehudizhi, null, false, bindingComponent);
  }

  public static ObjFsEditKehudizhiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditKehudizhiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast because the inherited bind is declared to return ViewDataBinding; view
    // should be the root of an obj_fs_edit_kehudizhi layout.
    return (ObjFsEditKehudizhiBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_kehudizhi);
  }
}
