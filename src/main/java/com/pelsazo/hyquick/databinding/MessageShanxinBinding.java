/*
 * Connects R.layout.message_shanxin to typed fields: an icon image, an editable msg, a title and
 * the zhidaole button. It follows the same pattern as the other message layouts: the short
 * overloads fill in the default component, and the four-argument inflate and the two-argument bind
 * do the work.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class MessageShanxinBinding extends ViewDataBinding {

  /**
   * The icon is the one view this layout has beyond those that MessageDialogBinding exposes.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button zhidaole;

  /**
   * Each reference is stored exactly once here, and because the fields are final, a binding can
   * never be repointed at another hierarchy.
   */
  protected MessageShanxinBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView icon, EditText msg, TextView title, Button zhidaole) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.msg = msg;
    this.title = title;
    this.zhidaole = zhidaole;
  }

  @NonNull
  public static MessageShanxinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageShanxinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Even when attachToRoot is true, the returned binding wraps the inflated layout and not root
    // itself.
    return (MessageShanxinBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_shanxin, root, attachToRoot, component);
  }

  @NonNull
  public static MessageShanxinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageShanxinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MessageShanxinBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_shanxin, null, false, component);
  }

  public static MessageShanxinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MessageShanxinBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MessageShanxinBinding)bind(component, view, R.layout.message_shanxin);
  }
}
