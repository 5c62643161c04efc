/*
 * Binds R.layout.message_dialog to typed fields for its editable msg box, its title text and the
 * zhidaole button. The four-argument inflate and the two-argument bind do the work; the other
 * overloads only pass DataBindingUtil.getDefaultComponent() as the component, which can be null
 * when no default has been set.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class MessageDialogBinding extends ViewDataBinding {

  /**
   * Typed as EditText, so callers can read typed input from it, unlike the plain TextView msg in
   * MessageMessageremindBinding.
   */
  @NonNull
  public final EditText msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button zhidaole;

  protected MessageDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , EditText msg, TextView title, Button zhidaole) {
    super(bindingComponent, root, localFieldCount);
    this.msg = msg;
    this.title = title;
    this.zhidaole = zhidaole;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing root with attachToRoot false lets the dialog view take layout parameters from root
    // without being added to it.
    return (MessageDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MessageDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_dialog, null, false, component);
  }

  public static MessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component given here, null or not, goes to the base bind together with the view and this
   * layout's id.
   */
  public static MessageDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MessageDialogBinding)bind(component, view, R.layout.message_dialog);
  }
}
