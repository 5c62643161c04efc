/*
 * Ties R.layout.obj_0fields_dump to six final fields: the add container, a jiantou text view, a
 * main LinearLayout and three ImageView fields whose names start with spIcon. Inflate builds the
 * tree and bind wraps an existing one; the short overloads only supply
 * DataBindingUtil.getDefaultComponent() before calling the full forms.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.hyquick.R;

/**
 * Typed handle on R.layout.obj_0fields_dump. The field add is an AutoNewLineLayout from
 * com.pelsazo.ds.view, so that class must stay available for this binding to compile.
 */
public abstract class Obj0fieldsDumpBinding extends ViewDataBinding {

  /**
   * Declared as AutoNewLineLayout and not as a plain ViewGroup, so callers can use that class's
   * own methods on it without casting.
   */
  @NonNull
  public final AutoNewLineLayout add;

  @NonNull
  public final TextView jiantou;

  @NonNull
  public final LinearLayout main;

  /**
   * The three spIcon fields share one type and differ only by suffix; the constructor takes them
   * in the order Dsp, Fj, Ty, so swapping arguments there would silently swap the icons.
   */
  @NonNull
  public final ImageView spIconDsp;

  @NonNull
  public final ImageView spIconFj;

  @NonNull
  public final ImageView spIconTy;

  /**
   * Six view arguments follow localFieldCount in alphabetical order of the field names, and each
   * is stored unchanged in its final field.
   */
  protected Obj0fieldsDumpBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AutoNewLineLayout add, TextView jiantou, LinearLayout main,
      ImageView spIconDsp, ImageView spIconFj, ImageView spIconTy) {
    super(bindingComponent, root, localFieldCount);
    this.add = add;
    this.jiantou = jiantou;
    this.main = main;
    this.spIconDsp = spIconDsp;
    this.spIconFj = spIconFj;
    this.spIconTy = spIconTy;
  }

  @NonNull
  public static Obj0fieldsDumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Obj0fieldsDumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (Obj0fieldsDumpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_0fields_dump, root, attachToRoot, component);
  }

  @NonNull
  public static Obj0fieldsDumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Obj0fieldsDumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (Obj0fieldsDumpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.obj_0fields_dump, null, false, component);
  }

  public static Obj0fieldsDumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Obj0fieldsDumpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an obj_0fields_dump hierarchy for the result to be of this
    // type.
    return (Obj0fieldsDumpBinding)bind(component, view, R.layout.obj_0fields_dump);
  }
}
