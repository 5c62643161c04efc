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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelsazo.hyquick.R;

public abstract class ObjGjcxConditionmultiselectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout anl;
  @NonNull
  public final RadioButton radiobtn1;
  @NonNull
  public final RadioButton radiobtn2;
  @NonNull
  public final RadioGroup radiogroup;
  protected ObjGjcxConditionmultiselectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout anl, RadioButton radiobtn1, RadioButton radiobtn2, RadioGroup radiogroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anl = anl;
    this.radiobtn1 = radiobtn1;
    this.radiobtn2 = radiobtn2;
    this.radiogroup = radiogroup;
  }
  @NonNull
  public static ObjGjcxConditionmultiselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxConditionmultiselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxConditionmultiselectBinding>inflate(inflater, R.layout.obj_gjcx_conditionmultiselect, root, attachToRoot, component);
  }
  @NonNull
  public static ObjGjcxConditionmultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjGjcxConditionmultiselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjGjcxConditionmultiselectBinding>inflate(inflater, R.layout.obj_gjcx_conditionmultiselect, null, false, component);
  }
  public static ObjGjcxConditionmultiselectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ObjGjcxConditionmultiselectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ObjGjcxConditionmultiselectBinding)bind(component, view, R.layout.obj_gjcx_conditionmultiselect);
  }
}
