package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final ListView contactsList;
  @NonNull
  public final ImageView contactsSearch;
  @NonNull
  public final EditText contactsSearchEdit;
  @NonNull
  public final ImageView contactsSearchImgX;
  @NonNull
  public final TextView count;
  @NonNull
  public final Switch quanxuan;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected ActivityContactsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ListView contactsList, ImageView contactsSearch, EditText contactsSearchEdit, ImageView contactsSearchImgX, TextView count, Switch quanxuan, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsList = contactsList;
    this.contactsSearch = contactsSearch;
    this.contactsSearchEdit = contactsSearchEdit;
    this.contactsSearchImgX = contactsSearchImgX;
    this.count = count;
    this.quanxuan = quanxuan;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityContactsBinding>inflate(inflater, R.layout.activity_contacts, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityContactsBinding>inflate(inflater, R.layout.activity_contacts, null, false, component);
  }
  public static ActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
  }
}
