/*
 * Holds the bi, cn, select and shouhuoren views of the obj_fs_edit_shouhuoren layout and provides
 * factories that inflate or bind it. shouhuoren is an EditText, so the user can edit its text,
 * while select is a TextView. Overloads that lack a DataBindingComponent pass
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditShouhuorenBinding extends ViewDataBinding {
  @NonNull
  public final View bi;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView select;

  @NonNull
  public final EditText shouhuoren;

  /**
   * The four views are fixed in final fields at construction; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ObjFsEditShouhuorenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View bi, TextView cn, TextView select, EditText shouhuoren) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bi = bi;
    this.cn = cn;
    this.select = select;
    this.shouhuoren = shouhuoren;
  }

  @NonNull
  public static ObjFsEditShouhuorenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShouhuorenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the new view is added to root. The cast to this class throws
    // ClassCastException if the layout maps to a different binding.
    return (ObjFsEditShouhuorenBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shouhuoren, root, attachToRoot, component);
  }

  @NonNull
  public static ObjFsEditShouhuorenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjFsEditShouhuorenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return (ObjFsEditShouhuorenBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_shouhuoren, null, false, component);
  }

  public static ObjFsEditShouhuorenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjFsEditShouhuorenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view that was inflated from this layout earlier, so no new view is built.
    return (ObjFsEditShouhuorenBinding)bind(component, view, R.layout.obj_fs_edit_shouhuoren);
  }
}
