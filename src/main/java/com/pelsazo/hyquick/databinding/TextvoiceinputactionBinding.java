package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class TextvoiceinputactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView complete;
  @NonNull
  public final TextView honglvdengBg;
  @NonNull
  public final LinearLayout honglvdengLayout;
  @NonNull
  public final TagFlowLayout honglvdengTag;
  @NonNull
  public final View honglvdengView;
  @NonNull
  public final TextView quickBg;
  @NonNull
  public final TextView sanyikeBg;
  @NonNull
  public final LinearLayout sanyikeLayout;
  @NonNull
  public final View sanyikeView;
  @NonNull
  public final EditText saydayrepEt;
  @NonNull
  public final TextView sixiangxianBg;
  @NonNull
  public final LinearLayout sixiangxianLayout;
  @NonNull
  public final View sixiangxianView;
  @NonNull
  public final TextView sixiangxianb1;
  @NonNull
  public final TextView sixiangxianb2;
  @NonNull
  public final TextView sixiangxianb3;
  @NonNull
  public final TextView sixiangxianb4;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TagFlowLayout tflJiedian;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView voice;
  @NonNull
  public final View voiceing;
  @NonNull
  public final TextView yunyusanBtn;
  @NonNull
  public final TextView yunyushan;
  @NonNull
  public final TextView yunyushanBg;
  @NonNull
  public final View yunyushanView;
  protected TextvoiceinputactionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView complete, TextView honglvdengBg, LinearLayout honglvdengLayout, TagFlowLayout honglvdengTag, View honglvdengView, TextView quickBg, TextView sanyikeBg, LinearLayout sanyikeLayout, View sanyikeView, EditText saydayrepEt, TextView sixiangxianBg, LinearLayout sixiangxianLayout, View sixiangxianView, TextView sixiangxianb1, TextView sixiangxianb2, TextView sixiangxianb3, TextView sixiangxianb4, TextView textTitle, TagFlowLayout tflJiedian, Toolbar toolbar, TextView voice, View voiceing, TextView yunyusanBtn, TextView yunyushan, TextView yunyushanBg, View yunyushanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.honglvdengBg = honglvdengBg;
    this.honglvdengLayout = honglvdengLayout;
    this.honglvdengTag = honglvdengTag;
    this.honglvdengView = honglvdengView;
    this.quickBg = quickBg;
    this.sanyikeBg = sanyikeBg;
    this.sanyikeLayout = sanyikeLayout;
    this.sanyikeView = sanyikeView;
    this.saydayrepEt = saydayrepEt;
    this.sixiangxianBg = sixiangxianBg;
    this.sixiangxianLayout = sixiangxianLayout;
    this.sixiangxianView = sixiangxianView;
    this.sixiangxianb1 = sixiangxianb1;
    this.sixiangxianb2 = sixiangxianb2;
    this.sixiangxianb3 = sixiangxianb3;
    this.sixiangxianb4 = sixiangxianb4;
    this.textTitle = textTitle;
    this.tflJiedian = tflJiedian;
    this.toolbar = toolbar;
    this.voice = voice;
    this.voiceing = voiceing;
    this.yunyusanBtn = yunyusanBtn;
    this.yunyushan = yunyushan;
    this.yunyushanBg = yunyushanBg;
    this.yunyushanView = yunyushanView;
  }
  @NonNull
  public static TextvoiceinputactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TextvoiceinputactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TextvoiceinputactionBinding>inflate(inflater, R.layout.textvoiceinputaction, root, attachToRoot, component);
  }
  @NonNull
  public static TextvoiceinputactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TextvoiceinputactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TextvoiceinputactionBinding>inflate(inflater, R.layout.textvoiceinputaction, null, false, component);
  }
  public static TextvoiceinputactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TextvoiceinputactionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (TextvoiceinputactionBinding)bind(component, view, R.layout.textvoiceinputaction);
  }
}
