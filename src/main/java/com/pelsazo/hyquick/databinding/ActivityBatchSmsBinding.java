/*
 * Gives typed access to the views of the activity_batch_sms layout. These are three buttons, an
 * EditText, a ProgressBar, two TextViews, the root LinearLayout and the binding of an included
 * toolbar. Instances come only from the static inflate and bind methods. Overloads without a
 * component fill in DataBindingUtil's default and delegate to the ones that take it. Those call
 * DataBindingUtil with R.layout.activity_batch_sms and cast the result to this type.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityBatchSmsBinding extends ViewDataBinding {
  @NonNull
  public final Button batchsmsBtPause;

  @NonNull
  public final Button batchsmsBtStart;

  @NonNull
  public final Button batchsmsBtStop;

  @NonNull
  public final EditText batchsmsEdit;

  @NonNull
  public final ProgressBar batchsmsPro;

  @NonNull
  public final TextView batchsmsTxtSendnum;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView smsJsrs;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityBatchSmsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button batchsmsBtPause, Button batchsmsBtStart, Button batchsmsBtStop,
      EditText batchsmsEdit, ProgressBar batchsmsPro, TextView batchsmsTxtSendnum,
      LinearLayout main, TextView smsJsrs, ListToolbarViewBinding viewToolbar) {
    // The superclass needs the component, root view and count of observed local fields before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.batchsmsBtPause = batchsmsBtPause;
    this.batchsmsBtStart = batchsmsBtStart;
    this.batchsmsBtStop = batchsmsBtStop;
    this.batchsmsEdit = batchsmsEdit;
    this.batchsmsPro = batchsmsPro;
    this.batchsmsTxtSendnum = batchsmsTxtSendnum;
    this.main = main;
    this.smsJsrs = smsJsrs;
    this.viewToolbar = viewToolbar;
    // Makes the toolbar binding a child of this one. It depends on viewToolbar already being
    // assigned on the line above.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityBatchSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatchSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated layout is added to root. The cast is valid because
    // DataBindingUtil chooses the binding class registered for this layout id.
    return (ActivityBatchSmsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_batch_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatchSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatchSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false flag leave the view unattached; the caller places
    // binding.getRoot() itself.
    return (ActivityBatchSmsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_batch_sms, null, false, component);
  }

  public static ActivityBatchSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBatchSmsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view that was inflated from activity_batch_sms; the layout id selects the
    // concrete binding class.
    return (ActivityBatchSmsBinding)bind(component, view, R.layout.activity_batch_sms);
  }
}
