/*
 * Holds typed references to the 46 views that have ids in the obj_timeline_bz layout. It also
 * exposes static helpers that inflate that layout or bind to a view that already exists. The
 * inflate overloads go through DataBindingUtil.inflate with R.layout.obj_timeline_bz, and the bind
 * overloads go through ViewDataBinding.bind with the same id. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). The fields are only assigned
 * in the constructor, so they never change after construction.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjTimelineBzBinding extends ViewDataBinding {
  /**
   * The l, t and v fields come in three parallel sets: no suffix, a 2 suffix and a 3 suffix. Each
   * set has l and t running 1 to 5, and v running 1 to 4. For example, l1, l12 and l13 are the
   * first l view of each set.
   */
  @NonNull
  public final View l1;

  @NonNull
  public final View l12;

  @NonNull
  public final View l13;

  @NonNull
  public final View l2;

  @NonNull
  public final View l22;

  @NonNull
  public final View l23;

  @NonNull
  public final View l3;

  @NonNull
  public final View l32;

  @NonNull
  public final View l33;

  @NonNull
  public final View l4;

  @NonNull
  public final View l42;

  @NonNull
  public final View l43;

  @NonNull
  public final View l5;

  @NonNull
  public final View l52;

  @NonNull
  public final View l53;

  /**
   * The three LinearLayouts follow the same no-suffix, 2 and 3 naming as the sets above.
   */
  @NonNull
  public final LinearLayout stempBt;

  @NonNull
  public final LinearLayout stempBt2;

  @NonNull
  public final LinearLayout stempBt3;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t12;

  @NonNull
  public final TextView t13;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t22;

  @NonNull
  public final TextView t23;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t32;

  @NonNull
  public final TextView t33;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t42;

  @NonNull
  public final TextView t43;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t52;

  @NonNull
  public final TextView t53;

  /**
   * Each set has only four v views against five l and five t. Code that walks the sets by index
   * must stop v at 4, or it will reach for a field that does not exist.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v12;

  @NonNull
  public final View v13;

  @NonNull
  public final View v2;

  @NonNull
  public final View v22;

  @NonNull
  public final View v23;

  @NonNull
  public final View v3;

  @NonNull
  public final View v32;

  @NonNull
  public final View v33;

  @NonNull
  public final View v4;

  @NonNull
  public final View v42;

  @NonNull
  public final View v43;

  /**
   * This is the only id'd view outside the three suffixed sets.
   */
  @NonNull
  public final TextView yangyu;

  /**
   * Parameters follow field-name order, not the order of views in the layout. Most share the type
   * View or TextView, so swapping two arguments still compiles but silently wires the wrong views.
   * The subclass must match this order exactly.
   */
  protected ObjTimelineBzBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View l1, View l12, View l13, View l2, View l22, View l23, View l3,
      View l32, View l33, View l4, View l42, View l43, View l5, View l52, View l53,
      LinearLayout stempBt, LinearLayout stempBt2, LinearLayout stempBt3, TextView t1, TextView t12,
      TextView t13, TextView t2, TextView t22, TextView t23, TextView t3, TextView t32, TextView t33,
      TextView t4, TextView t42, TextView t43, TextView t5, TextView t52, TextView t53, View v1,
      View v12, View v13, View v2, View v22, View v23, View v3, View v32, View v33, View v4,
      View v42, View v43, TextView yangyu) {
    // Passes the local field count through to ViewDataBinding, which sizes its observable-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.l1 = l1;
    this.l12 = l12;
    this.l13 = l13;
    this.l2 = l2;
    this.l22 = l22;
    this.l23 = l23;
    this.l3 = l3;
    this.l32 = l32;
    this.l33 = l33;
    this.l4 = l4;
    this.l42 = l42;
    this.l43 = l43;
    this.l5 = l5;
    this.l52 = l52;
    this.l53 = l53;
    this.stempBt = stempBt;
    this.stempBt2 = stempBt2;
    this.stempBt3 = stempBt3;
    this.t1 = t1;
    this.t12 = t12;
    this.t13 = t13;
    this.t2 = t2;
    this.t22 = t22;
    this.t23 = t23;
    this.t3 = t3;
    this.t32 = t32;
    this.t33 = t33;
    this.t4 = t4;
    this.t42 = t42;
    this.t43 = t43;
    this.t5 = t5;
    this.t52 = t52;
    this.t53 = t53;
    this.v1 = v1;
    this.v12 = v12;
    this.v13 = v13;
    this.v2 = v2;
    this.v22 = v22;
    this.v23 = v23;
    this.v3 = v3;
    this.v32 = v32;
    this.v33 = v33;
    this.v4 = v4;
    this.v42 = v42;
    this.v43 = v43;
    this.yangyu = yangyu;
  }

  @NonNull
  public static ObjTimelineBzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root, or attachToRoot false, returns the new tree unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjTimelineBzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast is valid only because R.layout.obj_timeline_bz maps to a subclass of this type.
    return (ObjTimelineBzBinding)DataBindingUtil.inflate(inflater, R.layout.obj_timeline_bz, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ObjTimelineBzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjTimelineBzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Uses a null parent and attachToRoot false, so the tree is detached and takes no layout
    // params from a parent.
    return (ObjTimelineBzBinding)DataBindingUtil.inflate(inflater, R.layout.obj_timeline_bz, null, false, _bindingComponent);
  }

  public static ObjTimelineBzBinding bind(@NonNull View view) {
    // Uses the default component. view should be the root of an obj_timeline_bz layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjTimelineBzBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Looks up the binding for view by the obj_timeline_bz layout id.
    return (ObjTimelineBzBinding)bind(_bindingComponent, view, R.layout.obj_timeline_bz);
  }
}
