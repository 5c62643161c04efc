/*
 * Holds typed references to the views of the activity_msg_switch layout: a text view, a list
 * container, the root relative layout, a switch and the nested toolbar binding, so callers need no
 * findViewById. The static inflate overloads build a new view tree from that layout through
 * DataBindingUtil. The bind overloads wrap a tree that already exists. Overloads without a
 * component pass DataBindingUtil's default component, and every result is cast to this type.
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityMsgSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cetxt;

  @NonNull
  public final LinearLayout listdata;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  @NonNull
  public final Switch xiaoxikaiguan;

  /**
   * setContainedBinding runs only after viewToolbar is assigned, so the included binding reports
   * its changes to this parent; the subclass's onFieldChange depends on that link.
   */
  protected ActivityMsgSwitchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cetxt, LinearLayout listdata, RelativeLayout main,
      ListToolbarViewBinding viewToolbar, Switch xiaoxikaiguan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetxt = cetxt;
    this.listdata = listdata;
    this.main = main;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
    this.xiaoxikaiguan = xiaoxikaiguan;
  }

  @NonNull
  public static ActivityMsgSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding class tied to
    // activity_msg_switch. With attachToRoot true, root must be non-null; with false, root only
    // supplies layout params.
    return (ActivityMsgSwitchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_msg_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so no parent layout params are applied and the caller must add the
    // returned root to a hierarchy itself.
    return (ActivityMsgSwitchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_msg_switch, null, false, component);
  }

  public static ActivityMsgSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMsgSwitchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from activity_msg_switch, or no binding of this
    // type is produced.
    return (ActivityMsgSwitchBinding)bind(component, view, R.layout.activity_msg_switch);
  }
}
