/*
 * Gives typed, non-null access to the activity_yan_shou layout's RecyclerView, its root
 * LinearLayout and the binding of its included toolbar. The static inflate and bind methods pass
 * the layout id to DataBindingUtil, which creates the concrete subclass. That subclass fills the
 * three fields through the protected constructor.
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
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public abstract class ActivityYanShouBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * This is the root LinearLayout of the layout, filled from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  protected ActivityYanShouBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView list, LinearLayout main,
      ListToolbarViewBinding viewToolbar) {
    super(bindingComponent, root, localFieldCount);
    this.list = list;
    this.main = main;
    this.viewToolbar = viewToolbar;
    // Links the toolbar binding to this one, so its rebinds are driven through this binding.
    setContainedBinding(this.viewToolbar);
  }

  @NonNull
  public static ActivityYanShouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYanShouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityYanShouBinding>inflate(inflater, R.layout.activity_yan_shou, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityYanShouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYanShouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the caller must add the returned root to a container.
    return (ActivityYanShouBinding)DataBindingUtil.inflate(inflater, R.layout.activity_yan_shou, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_yan_shou instead of inflating a new one.
   */
  public static ActivityYanShouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYanShouBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityYanShouBinding)bind(bindingComponent, view, R.layout.activity_yan_shou);
  }
}
