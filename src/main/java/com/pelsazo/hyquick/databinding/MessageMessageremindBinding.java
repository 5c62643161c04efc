/*
 * Holds typed references to the two buttons and two text views of R.layout.message_messageremind.
 * Instances come from inflate, which creates the hierarchy, or from bind, which wraps one already
 * created; either way the four fields are fixed for the binding's life and point into the same
 * view tree as getRoot().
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class MessageMessageremindBinding extends ViewDataBinding {

  @NonNull
  public final Button butixing;

  /**
   * A plain TextView here, while MessageDialogBinding and MessageShanxinBinding use an EditText
   * under the same name, so code shared across these layouts cannot treat msg as editable.
   */
  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button zhidaole;

  /**
   * localFieldCount is handed on unchanged to ViewDataBinding; the four views follow in
   * alphabetical order of their field names.
   */
  protected MessageMessageremindBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button butixing, TextView msg, TextView title, Button zhidaole) {
    super(bindingComponent, root, localFieldCount);
    this.butixing = butixing;
    this.msg = msg;
    this.title = title;
    this.zhidaole = zhidaole;
  }

  @NonNull
  public static MessageMessageremindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageMessageremindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MessageMessageremindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_messageremind, root, attachToRoot, component);
  }

  @NonNull
  public static MessageMessageremindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageMessageremindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and attachToRoot false, the view comes back unattached, and the caller must
    // add getRoot() to a parent itself.
    return (MessageMessageremindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_messageremind, null, false, component);
  }

  public static MessageMessageremindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MessageMessageremindBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MessageMessageremindBinding)bind(component, view, R.layout.message_messageremind);
  }
}
