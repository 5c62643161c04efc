/*
 * Gives typed, non-null references to nineteen views of the activity_chenhui_im layout and to the
 * binding of its included toolbar layout. The views include two PullRefresh views from
 * com.pelsazo.zzbplus.customView, a RecyclerView, a ListView and an EditText. Callers get an
 * instance in one of two ways: inflate builds the tree from R.layout.activity_chenhui_im, and bind
 * wraps a tree already inflated from it. Both paths hand the located views to the protected
 * constructor, and the fields stay fixed after that.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

public abstract class ActivityChenhuiImBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final LinearLayout buttSelVoice;

  @NonNull
  public final LinearLayout buttonSelExt;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final RelativeLayout chenhuiYindao;

  @NonNull
  public final Button chenhuiYindaoCon;

  @NonNull
  public final TextView dxkh;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final ListView listViewMsg;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PullRefresh pullRefresh1;

  @NonNull
  public final PullRefresh pullView1;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final LinearLayout runRight;

  @NonNull
  public final LinearLayout runTop;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout unhasCustomer;

  @NonNull
  public final LinearLayout viewEdit;

  @NonNull
  public final ListToolbarViewBinding viewToolbar;

  @NonNull
  public final TextView vtn;

  /**
   * The parameters come in alphabetical field order, not layout order.
   * ActivityChenhuiImBindingImpl supplies them by casting slots of its array in this same order.
   * Adding a view therefore means changing this signature, the field list and that cast list
   * together.
   */
  protected ActivityChenhuiImBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottombar, LinearLayout buttSelVoice,
      LinearLayout buttonSelExt, Button buttonSend, RelativeLayout chenhuiYindao,
      Button chenhuiYindaoCon, TextView dxkh, EditText editTextInput, ListView listViewMsg,
      LinearLayout main, PullRefresh pullRefresh1, PullRefresh pullView1,
      RecyclerView recyclerview2, LinearLayout runRight, LinearLayout runTop, RelativeLayout top,
      LinearLayout unhasCustomer, LinearLayout viewEdit, ListToolbarViewBinding viewToolbar,
      TextView vtn) {
    // _localFieldCount is 1 from ActivityChenhuiImBindingImpl, where the toolbar is the only
    // observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.buttSelVoice = buttSelVoice;
    this.buttonSelExt = buttonSelExt;
    this.buttonSend = buttonSend;
    this.chenhuiYindao = chenhuiYindao;
    this.chenhuiYindaoCon = chenhuiYindaoCon;
    this.dxkh = dxkh;
    this.editTextInput = editTextInput;
    this.listViewMsg = listViewMsg;
    this.main = main;
    this.pullRefresh1 = pullRefresh1;
    this.pullView1 = pullView1;
    this.recyclerview2 = recyclerview2;
    this.runRight = runRight;
    this.runTop = runTop;
    this.top = top;
    this.unhasCustomer = unhasCustomer;
    this.viewEdit = viewEdit;
    this.viewToolbar = viewToolbar;
    // Marks viewToolbar as contained in this binding, so the base class manages it together with
    // this binding instead of on its own.
    setContainedBinding(this.viewToolbar);
    this.vtn = vtn;
  }

  @NonNull
  public static ActivityChenhuiImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil; it may be null, which the
    // four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChenhuiImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added to root, but the result is still this layout's
    // binding, not one for root.
    return DataBindingUtil.<ActivityChenhuiImBinding>inflate(inflater, R.layout.activity_chenhui_im, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChenhuiImBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload, which inflates with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChenhuiImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so layout parameters from a container are not
    // applied and the caller must add the root view itself.
    return DataBindingUtil.<ActivityChenhuiImBinding>inflate(inflater, R.layout.activity_chenhui_im, null, false, bindingComponent);
  }

  public static ActivityChenhuiImBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChenhuiImBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding already stored on the view, or one newly built for it. The cast holds
    // only if the view was inflated from activity_chenhui_im.
    return (ActivityChenhuiImBinding)bind(bindingComponent, view, R.layout.activity_chenhui_im);
  }
}
