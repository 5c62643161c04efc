/*
 * Holds typed references to the views of the activity_action_xdnew layout as final fields: one
 * ImageView, eight TextViews, a LinearLayout, a RecyclerView and the binding of an included
 * toolbar layout. Unlike the two-class layouts beside it, the root view is not exposed here; the
 * subclass keeps it privately. An instance comes either from an inflate overload, which builds the
 * view tree from the layout id, or from bind, which wraps an existing view. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityActionXdnewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView createActionBianda;

  @NonNull
  public final TextView createActionChan;

  @NonNull
  public final TextView createActionDaiban;

  @NonNull
  public final TextView createActionDing;

  @NonNull
  public final TextView createActionFei;

  @NonNull
  public final TextView createActionHui;

  @NonNull
  public final TextView createActionShi;

  @NonNull
  public final TextView createActionTi;

  @NonNull
  public final TextView createActionZhao;

  @NonNull
  public final LinearLayout pianSelect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  /**
   * The view parameters arrive in alphabetical order of field name, not in layout order. The
   * subclass must pick the matching array slot for each one.
   */
  protected ActivityActionXdnewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView createActionBianda, TextView createActionChan,
      TextView createActionDaiban, TextView createActionDing, TextView createActionFei,
      TextView createActionHui, TextView createActionShi, TextView createActionTi,
      TextView createActionZhao, LinearLayout pianSelect, RecyclerView recyclerview,
      ListToolbarViewBinding viewToolbar) {
    // _localFieldCount sizes the parent's table of observed fields and is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.createActionBianda = createActionBianda;
    this.createActionChan = createActionChan;
    this.createActionDaiban = createActionDaiban;
    this.createActionDing = createActionDing;
    this.createActionFei = createActionFei;
    this.createActionHui = createActionHui;
    this.createActionShi = createActionShi;
    this.createActionTi = createActionTi;
    this.createActionZhao = createActionZhao;
    this.pianSelect = pianSelect;
    this.recyclerview = recyclerview;
    this.viewToolbar = viewToolbar;
    // Ties the toolbar binding to this one, so the toolbar's rebind requests go through this
    // binding and follow its pending-binding checks.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityActionXdnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActionXdnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library building this class's subclass for this layout id. With a
    // null root and attachToRoot false, the result is detached.
    return (ActivityActionXdnewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_action_xdnew, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityActionXdnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActionXdnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout parameters from a parent are not applied, and the caller must
    // attach the root view.
    return (ActivityActionXdnewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_action_xdnew, null, false, bindingComponent);
  }

  public static ActivityActionXdnewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityActionXdnewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a second copy.
    return (ActivityActionXdnewBinding)bind(bindingComponent, view, R.layout.activity_action_xdnew);
  }
}
