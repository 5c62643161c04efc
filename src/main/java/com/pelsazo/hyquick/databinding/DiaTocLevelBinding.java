package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class DiaTocLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tocLevel1;
  @NonNull
  public final TextView tocLevel2;
  @NonNull
  public final TextView tocLevel3;
  @NonNull
  public final ImageView tocLevelIcon1;
  @NonNull
  public final ImageView tocLevelIcon2;
  @NonNull
  public final ImageView tocLevelIcon3;
  @NonNull
  public final TextView tocLevelName1;
  @NonNull
  public final TextView tocLevelName2;
  @NonNull
  public final TextView tocLevelName3;
  protected DiaTocLevelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tocLevel1, TextView tocLevel2, TextView tocLevel3, ImageView tocLevelIcon1, ImageView tocLevelIcon2, ImageView tocLevelIcon3, TextView tocLevelName1, TextView tocLevelName2, TextView tocLevelName3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tocLevel1 = tocLevel1;
    this.tocLevel2 = tocLevel2;
    this.tocLevel3 = tocLevel3;
    this.tocLevelIcon1 = tocLevelIcon1;
    this.tocLevelIcon2 = tocLevelIcon2;
    this.tocLevelIcon3 = tocLevelIcon3;
    this.tocLevelName1 = tocLevelName1;
    this.tocLevelName2 = tocLevelName2;
    this.tocLevelName3 = tocLevelName3;
  }
  @NonNull
  public static DiaTocLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaTocLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaTocLevelBinding>inflate(inflater, R.layout.dia_toc_level, root, attachToRoot, component);
  }
  @NonNull
  public static DiaTocLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DiaTocLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DiaTocLevelBinding>inflate(inflater, R.layout.dia_toc_level, null, false, component);
  }
  public static DiaTocLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DiaTocLevelBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DiaTocLevelBinding)bind(component, view, R.layout.dia_toc_level);
  }
}
