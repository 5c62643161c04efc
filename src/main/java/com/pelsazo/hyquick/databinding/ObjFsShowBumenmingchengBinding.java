/*
 * Exposes the two TextViews of layout obj_fs_show_bumenmingcheng, bumenmingcheng and cn, as final
 * fields. Callers get an instance either by inflating the layout or by binding a view already
 * built from it. The short overloads forward to the full ones with
 * DataBindingUtil.getDefaultComponent() filled in.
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

public abstract class ObjFsShowBumenmingchengBinding extends ViewDataBinding {
  @NonNull
  public final TextView bumenmingcheng;

  @NonNull
  public final TextView cn;

  protected ObjFsShowBumenmingchengBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView bumenmingcheng, TextView cn) {
    // Both references are assigned once here, after the base class has recorded the root and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bumenmingcheng = bumenmingcheng;
    this.cn = cn;
  }

  @NonNull
  public static ObjFsShowBumenmingchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding to the four-argument overload keeps a single place where this layout ID is passed
    // to DataBindingUtil for a parented inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowBumenmingchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ObjFsShowBumenmingchengBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_bumenmingcheng, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ObjFsShowBumenmingchengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsShowBumenmingchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is not attached to anything and the caller must
    // place it in a view hierarchy itself.
    return ((ObjFsShowBumenmingchengBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_bumenmingcheng, null, false, bindingComponent));
  }

  public static ObjFsShowBumenmingchengBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsShowBumenmingchengBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ObjFsShowBumenmingchengBinding)bind(bindingComponent, view, R.layout.obj_fs_show_bumenmingcheng);
  }
}
