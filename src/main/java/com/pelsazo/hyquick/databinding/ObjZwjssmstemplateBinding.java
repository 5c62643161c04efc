/*
 * Holds the TextViews cancel and savetemplate, the RelativeLayout layout and the EditText
 * ziwojieshao of the obj_zwjssmstemplate layout. It creates them by inflation or attaches to an
 * existing tree. Field names match ObjZiwojieshaosmsBinding, but each binding refers only to views
 * of its own layout id. Overloads without a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent() to the full overloads.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjZwjssmstemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView savetemplate;

  @NonNull
  public final EditText ziwojieshao;

  /**
   * The four views are stored in parameter order after the base constructor has run, and all four
   * fields stay final for the life of the binding.
   */
  protected ObjZwjssmstemplateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, RelativeLayout layout, TextView savetemplate,
      EditText ziwojieshao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.layout = layout;
    this.savetemplate = savetemplate;
    this.ziwojieshao = ziwojieshao;
  }

  @NonNull
  public static ObjZwjssmstemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZwjssmstemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.obj_zwjssmstemplate decides what is inflated. With attachToRoot false, a non-null
    // root only supplies layout params for the new root view.
    return DataBindingUtil.<ObjZwjssmstemplateBinding>inflate(inflater, R.layout.obj_zwjssmstemplate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjZwjssmstemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjZwjssmstemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // There is no parent, so the returned root is detached and has no parent layout params until
    // it is added to a ViewGroup.
    return DataBindingUtil.<ObjZwjssmstemplateBinding>inflate(inflater, R.layout.obj_zwjssmstemplate, null, false, bindingComponent);
  }

  public static ObjZwjssmstemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjZwjssmstemplateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind returns ViewDataBinding, so the cast narrows it. The view should be the root
    // of an obj_zwjssmstemplate tree.
    return (ObjZwjssmstemplateBinding) bind(bindingComponent, view, R.layout.obj_zwjssmstemplate);
  }
}
