/*
 * Holds direct references to the views of the obj_index layout, so callers can reach them without
 * calling findViewById: one Switch stored in open and TextViews in every other field. Callers get
 * an instance in one of two ways. The static inflate overloads build a new view tree from the
 * layout, and the bind overloads attach to a tree that was already inflated. Each overload calls
 * DataBindingUtil or ViewDataBinding.bind with the obj_index layout id; overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The data binding library creates the
 * concrete subclass, which hands every view to the protected constructor once, and the final
 * fields then stay fixed for the life of the binding.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjIndexBinding extends ViewDataBinding {
  @NonNull
  public final TextView bq;

  @NonNull
  public final TextView bq1;

  @NonNull
  public final TextView bq12;

  @NonNull
  public final TextView bq13;

  @NonNull
  public final TextView bq131;

  @NonNull
  public final TextView bq132;

  @NonNull
  public final TextView bq133;

  @NonNull
  public final TextView bq134;

  @NonNull
  public final TextView bq14;

  @NonNull
  public final TextView bq141;

  @NonNull
  public final TextView bq142;

  @NonNull
  public final TextView bq15;

  @NonNull
  public final TextView bq16;

  @NonNull
  public final TextView bq17;

  @NonNull
  public final TextView bq18;

  @NonNull
  public final TextView bq19;

  /**
   * The field names follow the view ids declared in the obj_index layout, with underscores turned
   * into camel case, so renaming an id in the layout renames the matching field here and breaks
   * every caller that uses the old name.
   */
  @NonNull
  public final TextView headericon;

  @NonNull
  public final TextView hello;

  /**
   * The icon fields use the same number suffixes as the text fields further down (11, 131, 241 and
   * so on). The code does not link them to each other; any pairing comes only from how the layout
   * arranges them.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView icon11;

  @NonNull
  public final TextView icon12;

  @NonNull
  public final TextView icon13;

  @NonNull
  public final TextView icon131;

  @NonNull
  public final TextView icon132;

  @NonNull
  public final TextView icon133;

  @NonNull
  public final TextView icon134;

  @NonNull
  public final TextView icon14;

  @NonNull
  public final TextView icon141;

  @NonNull
  public final TextView icon142;

  @NonNull
  public final TextView icon15;

  @NonNull
  public final TextView icon16;

  @NonNull
  public final TextView icon17;

  @NonNull
  public final TextView icon18;

  @NonNull
  public final TextView icon19;

  @NonNull
  public final TextView icon2;

  @NonNull
  public final TextView icon21;

  @NonNull
  public final TextView icon22;

  @NonNull
  public final TextView icon23;

  @NonNull
  public final TextView icon231;

  @NonNull
  public final TextView icon232;

  @NonNull
  public final TextView icon233;

  @NonNull
  public final TextView icon234;

  @NonNull
  public final TextView icon24;

  @NonNull
  public final TextView icon241;

  @NonNull
  public final TextView icon242;

  @NonNull
  public final TextView icon25;

  @NonNull
  public final TextView icon26;

  @NonNull
  public final TextView icon27;

  @NonNull
  public final TextView icon28;

  @NonNull
  public final TextView icon29;

  /**
   * iconFontTextview2 breaks the icon/number naming scheme used by the fields around it, so code
   * that builds field names from that pattern will not reach it.
   */
  @NonNull
  public final TextView iconFontTextview2;

  @NonNull
  public final TextView menu;

  /**
   * open is the only field that is not a TextView; it is a Switch, so callers can read its checked
   * state or attach a change listener to it, while every other field supports only TextView
   * operations.
   */
  @NonNull
  public final Switch open;

  @NonNull
  public final TextView scsz;

  @NonNull
  public final TextView sys;

  /**
   * The text fields follow the same suffix pattern as the icon fields but run through more prefix
   * groups (text1 to text7). Callers that update them one by one have to name each field, because
   * the class offers no array or lookup by index.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text131;

  @NonNull
  public final TextView text132;

  @NonNull
  public final TextView text133;

  @NonNull
  public final TextView text134;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text141;

  @NonNull
  public final TextView text142;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text17;

  @NonNull
  public final TextView text18;

  @NonNull
  public final TextView text19;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text23;

  @NonNull
  public final TextView text231;

  @NonNull
  public final TextView text232;

  @NonNull
  public final TextView text233;

  @NonNull
  public final TextView text234;

  @NonNull
  public final TextView text24;

  @NonNull
  public final TextView text241;

  @NonNull
  public final TextView text242;

  @NonNull
  public final TextView text25;

  @NonNull
  public final TextView text26;

  @NonNull
  public final TextView text27;

  @NonNull
  public final TextView text28;

  @NonNull
  public final TextView text29;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text32;

  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView text331;

  @NonNull
  public final TextView text332;

  @NonNull
  public final TextView text333;

  @NonNull
  public final TextView text334;

  @NonNull
  public final TextView text34;

  @NonNull
  public final TextView text341;

  @NonNull
  public final TextView text342;

  @NonNull
  public final TextView text35;

  @NonNull
  public final TextView text36;

  @NonNull
  public final TextView text37;

  @NonNull
  public final TextView text38;

  @NonNull
  public final TextView text39;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text41;

  @NonNull
  public final TextView text42;

  @NonNull
  public final TextView text43;

  @NonNull
  public final TextView text431;

  @NonNull
  public final TextView text432;

  @NonNull
  public final TextView text433;

  @NonNull
  public final TextView text434;

  @NonNull
  public final TextView text44;

  @NonNull
  public final TextView text441;

  @NonNull
  public final TextView text442;

  @NonNull
  public final TextView text45;

  @NonNull
  public final TextView text46;

  @NonNull
  public final TextView text47;

  @NonNull
  public final TextView text48;

  @NonNull
  public final TextView text49;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text51;

  @NonNull
  public final TextView text52;

  @NonNull
  public final TextView text53;

  @NonNull
  public final TextView text531;

  @NonNull
  public final TextView text532;

  @NonNull
  public final TextView text533;

  @NonNull
  public final TextView text534;

  @NonNull
  public final TextView text54;

  @NonNull
  public final TextView text541;

  @NonNull
  public final TextView text542;

  @NonNull
  public final TextView text55;

  @NonNull
  public final TextView text56;

  @NonNull
  public final TextView text57;

  @NonNull
  public final TextView text58;

  @NonNull
  public final TextView text59;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text61;

  @NonNull
  public final TextView text62;

  @NonNull
  public final TextView text63;

  @NonNull
  public final TextView text631;

  @NonNull
  public final TextView text632;

  @NonNull
  public final TextView text633;

  @NonNull
  public final TextView text634;

  @NonNull
  public final TextView text64;

  @NonNull
  public final TextView text641;

  @NonNull
  public final TextView text642;

  @NonNull
  public final TextView text65;

  @NonNull
  public final TextView text66;

  @NonNull
  public final TextView text67;

  @NonNull
  public final TextView text68;

  @NonNull
  public final TextView text69;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text71;

  @NonNull
  public final TextView text72;

  @NonNull
  public final TextView text73;

  @NonNull
  public final TextView text731;

  @NonNull
  public final TextView text732;

  @NonNull
  public final TextView text733;

  @NonNull
  public final TextView text734;

  @NonNull
  public final TextView text74;

  @NonNull
  public final TextView text741;

  @NonNull
  public final TextView text742;

  @NonNull
  public final TextView text75;

  @NonNull
  public final TextView text76;

  @NonNull
  public final TextView text77;

  @NonNull
  public final TextView text78;

  @NonNull
  public final TextView text79;

  /**
   * The subclass passes one view per field, in the same order as the parameter list. Because all
   * parameters except open share the type TextView, swapping two arguments would still compile and
   * would silently wire a field to the wrong view. _localFieldCount is not used here; it goes
   * straight to ViewDataBinding.
   */
  protected ObjIndexBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView bq, TextView bq1, TextView bq12, TextView bq13, TextView bq131, TextView bq132,
      TextView bq133, TextView bq134, TextView bq14, TextView bq141, TextView bq142, TextView bq15,
      TextView bq16, TextView bq17, TextView bq18, TextView bq19, TextView headericon,
      TextView hello, TextView icon, TextView icon11, TextView icon12, TextView icon13,
      TextView icon131, TextView icon132, TextView icon133, TextView icon134, TextView icon14,
      TextView icon141, TextView icon142, TextView icon15, TextView icon16, TextView icon17,
      TextView icon18, TextView icon19, TextView icon2, TextView icon21, TextView icon22,
      TextView icon23, TextView icon231, TextView icon232, TextView icon233, TextView icon234,
      TextView icon24, TextView icon241, TextView icon242, TextView icon25, TextView icon26,
      TextView icon27, TextView icon28, TextView icon29, TextView iconFontTextview2,
      TextView menu, Switch open, TextView scsz, TextView sys, TextView text1, TextView text11,
      TextView text12, TextView text13, TextView text131, TextView text132, TextView text133,
      TextView text134, TextView text14, TextView text141, TextView text142, TextView text15,
      TextView text16, TextView text17, TextView text18, TextView text19, TextView text2,
      TextView text21, TextView text22, TextView text23, TextView text231, TextView text232,
      TextView text233, TextView text234, TextView text24, TextView text241, TextView text242,
      TextView text25, TextView text26, TextView text27, TextView text28, TextView text29,
      TextView text3, TextView text31, TextView text32, TextView text33, TextView text331,
      TextView text332, TextView text333, TextView text334, TextView text34, TextView text341,
      TextView text342, TextView text35, TextView text36, TextView text37, TextView text38,
      TextView text39, TextView text4, TextView text41, TextView text42, TextView text43,
      TextView text431, TextView text432, TextView text433, TextView text434, TextView text44,
      TextView text441, TextView text442, TextView text45, TextView text46, TextView text47,
      TextView text48, TextView text49, TextView text5, TextView text51, TextView text52,
      TextView text53, TextView text531, TextView text532, TextView text533, TextView text534,
      TextView text54, TextView text541, TextView text542, TextView text55, TextView text56,
      TextView text57, TextView text58, TextView text59, TextView text6, TextView text61,
      TextView text62, TextView text63, TextView text631, TextView text632, TextView text633,
      TextView text634, TextView text64, TextView text641, TextView text642, TextView text65,
      TextView text66, TextView text67, TextView text68, TextView text69, TextView text7,
      TextView text71, TextView text72, TextView text73, TextView text731, TextView text732,
      TextView text733, TextView text734, TextView text74, TextView text741, TextView text742,
      TextView text75, TextView text76, TextView text77, TextView text78, TextView text79) {
    // Java requires the super call first, which also means the ViewDataBinding base (root view and
    // component) is fully set up before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference exactly once. Since the fields are final, a binding can
    // never be pointed at a different view tree; to use another tree, make a new binding with
    // inflate or bind.
    this.bq = bq;
    this.bq1 = bq1;
    this.bq12 = bq12;
    this.bq13 = bq13;
    this.bq131 = bq131;
    this.bq132 = bq132;
    this.bq133 = bq133;
    this.bq134 = bq134;
    this.bq14 = bq14;
    this.bq141 = bq141;
    this.bq142 = bq142;
    this.bq15 = bq15;
    this.bq16 = bq16;
    this.bq17 = bq17;
    this.bq18 = bq18;
    this.bq19 = bq19;
    this.headericon = headericon;
    this.hello = hello;
    this.icon = icon;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon131 = icon131;
    this.icon132 = icon132;
    this.icon133 = icon133;
    this.icon134 = icon134;
    this.icon14 = icon14;
    this.icon141 = icon141;
    this.icon142 = icon142;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.icon18 = icon18;
    this.icon19 = icon19;
    this.icon2 = icon2;
    this.icon21 = icon21;
    this.icon22 = icon22;
    this.icon23 = icon23;
    this.icon231 = icon231;
    this.icon232 = icon232;
    this.icon233 = icon233;
    this.icon234 = icon234;
    this.icon24 = icon24;
    this.icon241 = icon241;
    this.icon242 = icon242;
    this.icon25 = icon25;
    this.icon26 = icon26;
    this.icon27 = icon27;
    this.icon28 = icon28;
    this.icon29 = icon29;
    this.iconFontTextview2 = iconFontTextview2;
    this.menu = menu;
    // open is assigned from the single Switch parameter, so it is the one field whose type differs
    // from the pattern followed by the other assignments.
    this.open = open;
    this.scsz = scsz;
    this.sys = sys;
    this.text1 = text1;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text131 = text131;
    this.text132 = text132;
    this.text133 = text133;
    this.text134 = text134;
    this.text14 = text14;
    this.text141 = text141;
    this.text142 = text142;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.text2 = text2;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text231 = text231;
    this.text232 = text232;
    this.text233 = text233;
    this.text234 = text234;
    this.text24 = text24;
    this.text241 = text241;
    this.text242 = text242;
    this.text25 = text25;
    this.text26 = text26;
    this.text27 = text27;
    this.text28 = text28;
    this.text29 = text29;
    this.text3 = text3;
    this.text31 = text31;
    this.text32 = text32;
    this.text33 = text33;
    this.text331 = text331;
    this.text332 = text332;
    this.text333 = text333;
    this.text334 = text334;
    this.text34 = text34;
    this.text341 = text341;
    this.text342 = text342;
    this.text35 = text35;
    this.text36 = text36;
    this.text37 = text37;
    this.text38 = text38;
    this.text39 = text39;
    this.text4 = text4;
    this.text41 = text41;
    this.text42 = text42;
    this.text43 = text43;
    this.text431 = text431;
    this.text432 = text432;
    this.text433 = text433;
    this.text434 = text434;
    this.text44 = text44;
    this.text441 = text441;
    this.text442 = text442;
    this.text45 = text45;
    this.text46 = text46;
    this.text47 = text47;
    this.text48 = text48;
    this.text49 = text49;
    this.text5 = text5;
    this.text51 = text51;
    this.text52 = text52;
    this.text53 = text53;
    this.text531 = text531;
    this.text532 = text532;
    this.text533 = text533;
    this.text534 = text534;
    this.text54 = text54;
    this.text541 = text541;
    this.text542 = text542;
    this.text55 = text55;
    this.text56 = text56;
    this.text57 = text57;
    this.text58 = text58;
    this.text59 = text59;
    this.text6 = text6;
    this.text61 = text61;
    this.text62 = text62;
    this.text63 = text63;
    this.text631 = text631;
    this.text632 = text632;
    this.text633 = text633;
    this.text634 = text634;
    this.text64 = text64;
    this.text641 = text641;
    this.text642 = text642;
    this.text65 = text65;
    this.text66 = text66;
    this.text67 = text67;
    this.text68 = text68;
    this.text69 = text69;
    this.text7 = text7;
    this.text71 = text71;
    this.text72 = text72;
    this.text73 = text73;
    this.text731 = text731;
    this.text732 = text732;
    this.text733 = text733;
    this.text734 = text734;
    this.text74 = text74;
    this.text741 = text741;
    this.text742 = text742;
    this.text75 = text75;
    this.text76 = text76;
    this.text77 = text77;
    this.text78 = text78;
    this.text79 = text79;
  }

  /**
   * Use this overload when the new tree should receive layout parameters from a parent, or be
   * attached to it right away. It fills in the default component and passes everything else
   * through unchanged.
   */
  @NonNull
  public static ObjIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil.getDefaultComponent(). If the app has not
    // set one, the call passes whatever that returns, and the four-argument overload accepts that
    // value because its parameter is @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All root-aware inflation ends up here. root may be null, but then attachToRoot has no parent
   * to attach to, and the layout's root parameters are not resolved against a parent.
   */
  @NonNull
  public static ObjIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the obj_index layout and returns its binding. The explicit type
    // argument fixes the return type, so no cast is needed here, unlike bind below. When
    // attachToRoot is true, the new tree is added to root, and getRoot() on the result still gives
    // the layout's own root view, not root.
    return DataBindingUtil.<ObjIndexBinding>inflate(inflater, R.layout.obj_index, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, for example for a view that will be set as an activity's content or
   * placed into a container later. The default component is filled in as in the first overload.
   */
  @NonNull
  public static ObjIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the parentless form that takes an explicit component; the one-argument overload above
   * passes through here.
   */
  @NonNull
  public static ObjIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false means the tree is neither measured against a parent nor attached to
    // one. The caller must place getRoot() into a hierarchy, for example with setContentView or
    // addView, before it shows on screen.
    return DataBindingUtil.<ObjIndexBinding>inflate(inflater, R.layout.obj_index, null, false, bindingComponent);
  }

  /**
   * bind is for a view that already exists, such as one inflated elsewhere from obj_index, and
   * creates no new views. It defaults the component in the same way as the inflate overloads.
   */
  public static ObjIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a tree built from the obj_index layout, because the layout id
   * passed below is the only thing that tells the library which binding to produce.
   */
  public static ObjIndexBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The protected ViewDataBinding.bind takes its arguments in a different order (component,
    // view, layout id) from this public overload, and returns a base ViewDataBinding. The cast
    // therefore depends on the library returning the binding class registered for obj_index.
    return (ObjIndexBinding)bind(bindingComponent, view, R.layout.obj_index);
  }
}
