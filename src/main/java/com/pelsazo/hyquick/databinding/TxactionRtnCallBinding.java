package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class TxactionRtnCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView huifangxiangqing;
  @NonNull
  public final TagFlowLayout huifangyaodian;
  @NonNull
  public final RadioGroup rtnCall;
  protected TxactionRtnCallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView huifangxiangqing, TagFlowLayout huifangyaodian, RadioGroup rtnCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.huifangxiangqing = huifangxiangqing;
    this.huifangyaodian = huifangyaodian;
    this.rtnCall = rtnCall;
  }
  @NonNull
  public static TxactionRtnCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TxactionRtnCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TxactionRtnCallBinding>inflate(inflater, R.layout.txaction_rtn_call, root, attachToRoot, component);
  }
  @NonNull
  public static TxactionRtnCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TxactionRtnCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TxactionRtnCallBinding>inflate(inflater, R.layout.txaction_rtn_call, null, false, component);
  }
  public static TxactionRtnCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TxactionRtnCallBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (TxactionRtnCallBinding)bind(component, view, R.layout.txaction_rtn_call);
  }
}
