/*
 * Gives typed, non-null access to each view of the activity_xjxingdongrenwu layout and to the
 * binding of the toolbar layout it includes, so callers need no findViewById lookups. Instances
 * come only from the static inflate and bind methods. These hand the layout id to DataBindingUtil,
 * which builds the concrete subclass. That subclass fills every field through the protected
 * constructor. The constructor also links the toolbar binding to this one, so the concrete
 * subclass can invalidate, rebind and pass a lifecycle owner to both together.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityXjxingdongrenwuBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once by the constructor from the views found in the
   * inflated layout. Field names follow the view ids in the layout, so renaming an id there
   * changes the field name here.
   */
  @NonNull
  public final ScrollView BigScrollview;

  @NonNull
  public final ImageView actionSaysomething;

  @NonNull
  public final Button btnExt;

  @NonNull
  public final ImageView createActionBianda;

  @NonNull
  public final TextView createActionChan;

  /**
   * Fields with a 1 suffix are separate views from their unsuffixed namesakes, each with its own
   * id in the layout.
   */
  @NonNull
  public final TextView createActionChan1;

  @NonNull
  public final TextView createActionDing;

  @NonNull
  public final TextView createActionDing1;

  @NonNull
  public final EditText createActionEditxt;

  @NonNull
  public final TextView createActionFei;

  @NonNull
  public final TextView createActionFei1;

  @NonNull
  public final TextView createActionHui;

  @NonNull
  public final TextView createActionHui1;

  @NonNull
  public final TextView createActionQuxiao;

  @NonNull
  public final TextView createActionShi;

  @NonNull
  public final TextView createActionShi1;

  @NonNull
  public final TextView createActionSu;

  @NonNull
  public final TextView createActionSu1;

  @NonNull
  public final TextView createActionTi;

  @NonNull
  public final TextView createActionTi1;

  @NonNull
  public final TextView createActionZhao;

  @NonNull
  public final TextView createActionZhao1;

  @NonNull
  public final FrameLayout luyinshow;

  @NonNull
  public final ImageView luyinshowpic;

  @NonNull
  public final TextView luyinshowtext;

  @NonNull
  public final LinearLayout pianSelect;

  @NonNull
  public final LinearLayout quanmianSelect;

  @NonNull
  public final LinearLayout recyclerview;

  @NonNull
  public final TextView textView22;

  /**
   * This is the binding object of the included toolbar layout rather than a plain View, and the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  @NonNull
  public final LinearLayout yuyin;

  /**
   * The views arrive in the same order as the fields are declared. Many share the TextView type,
   * so swapping two arguments would still compile but bind each field to the other view.
   * localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityXjxingdongrenwuBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ScrollView BigScrollview, ImageView actionSaysomething, Button btnExt,
      ImageView createActionBianda, TextView createActionChan, TextView createActionChan1,
      TextView createActionDing, TextView createActionDing1, EditText createActionEditxt,
      TextView createActionFei, TextView createActionFei1, TextView createActionHui,
      TextView createActionHui1, TextView createActionQuxiao, TextView createActionShi,
      TextView createActionShi1, TextView createActionSu, TextView createActionSu1,
      TextView createActionTi, TextView createActionTi1, TextView createActionZhao,
      TextView createActionZhao1, FrameLayout luyinshow, ImageView luyinshowpic,
      TextView luyinshowtext, LinearLayout pianSelect, LinearLayout quanmianSelect,
      LinearLayout recyclerview, TextView textView22, ListToolbarViewBinding viewToolbar,
      LinearLayout yuyin) {
    super(bindingComponent, root, localFieldCount);
    this.BigScrollview = BigScrollview;
    this.actionSaysomething = actionSaysomething;
    this.btnExt = btnExt;
    this.createActionBianda = createActionBianda;
    this.createActionChan = createActionChan;
    this.createActionChan1 = createActionChan1;
    this.createActionDing = createActionDing;
    this.createActionDing1 = createActionDing1;
    this.createActionEditxt = createActionEditxt;
    this.createActionFei = createActionFei;
    this.createActionFei1 = createActionFei1;
    this.createActionHui = createActionHui;
    this.createActionHui1 = createActionHui1;
    this.createActionQuxiao = createActionQuxiao;
    this.createActionShi = createActionShi;
    this.createActionShi1 = createActionShi1;
    this.createActionSu = createActionSu;
    this.createActionSu1 = createActionSu1;
    this.createActionTi = createActionTi;
    this.createActionTi1 = createActionTi1;
    this.createActionZhao = createActionZhao;
    this.createActionZhao1 = createActionZhao1;
    this.luyinshow = luyinshow;
    this.luyinshowpic = luyinshowpic;
    this.luyinshowtext = luyinshowtext;
    this.pianSelect = pianSelect;
    this.quanmianSelect = quanmianSelect;
    this.recyclerview = recyclerview;
    this.textView22 = textView22;
    this.viewToolbar = viewToolbar;
    // Registers the toolbar binding as contained by this one, so its rebind requests are routed
    // through this parent binding instead of running on their own.
    setContainedBinding(this.viewToolbar);
    this.yuyin = yuyin;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityXjxingdongrenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXjxingdongrenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns the concrete binding for it. With
    // attachToRoot false, root only supplies layout parameters for the inflated root view.
    return DataBindingUtil.<ActivityXjxingdongrenwuBinding>inflate(inflater, R.layout.activity_xjxingdongrenwu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityXjxingdongrenwuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXjxingdongrenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root view's layout attributes are not
    // resolved against any container, and the caller must add the returned root itself.
    return (ActivityXjxingdongrenwuBinding)DataBindingUtil.inflate(inflater, R.layout.activity_xjxingdongrenwu, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from activity_xjxingdongrenwu, for example by
   * setContentView, instead of inflating a new one.
   */
  public static ActivityXjxingdongrenwuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityXjxingdongrenwuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the base class with this layout id, which selects the concrete binding class
    // for the given view.
    return (ActivityXjxingdongrenwuBinding)bind(bindingComponent, view, R.layout.activity_xjxingdongrenwu);
  }
}
