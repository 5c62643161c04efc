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
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.ds.view.ScanResultView;
import com.pelsazo.hyquick.R;

public abstract class SearchsnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;
  @NonNull
  public final Button btnFlash;
  @NonNull
  public final TextView haveSn;
  @NonNull
  public final FrameLayout kuang;
  @NonNull
  public final RelativeLayout layoutSaoma;
  @NonNull
  public final LinearLayout layoutSearch;
  @NonNull
  public final LinearLayout layoutnouthavesn;
  @NonNull
  public final TextView liboutStatus;
  @NonNull
  public final RelativeLayout main;
  @NonNull
  public final TextView nout;
  @NonNull
  public final TextView product;
  @NonNull
  public final FrameLayout rim;
  @NonNull
  public final TextView saoma;
  @NonNull
  public final FrameLayout scan;
  @NonNull
  public final ScanResultView scanResultView;
  @NonNull
  public final ImageView search;
  @NonNull
  public final EditText searchEdit;
  @NonNull
  public final ListView status2list;
  @NonNull
  public final ExpandableListView status3explist;
  @NonNull
  public final RecyclerView status3list;
  @NonNull
  public final ListToolbarViewBinding viewToolbar;
  protected SearchsnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout bottom, Button btnFlash, TextView haveSn, FrameLayout kuang, RelativeLayout layoutSaoma, LinearLayout layoutSearch, LinearLayout layoutnouthavesn, TextView liboutStatus, RelativeLayout main, TextView nout, TextView product, FrameLayout rim, TextView saoma, FrameLayout scan, ScanResultView scanResultView, ImageView search, EditText searchEdit, ListView status2list, ExpandableListView status3explist, RecyclerView status3list, ListToolbarViewBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnFlash = btnFlash;
    this.haveSn = haveSn;
    this.kuang = kuang;
    this.layoutSaoma = layoutSaoma;
    this.layoutSearch = layoutSearch;
    this.layoutnouthavesn = layoutnouthavesn;
    this.liboutStatus = liboutStatus;
    this.main = main;
    this.nout = nout;
    this.product = product;
    this.rim = rim;
    this.saoma = saoma;
    this.scan = scan;
    this.scanResultView = scanResultView;
    this.search = search;
    this.searchEdit = searchEdit;
    this.status2list = status2list;
    this.status3explist = status3explist;
    this.status3list = status3list;
    this.viewToolbar = viewToolbar;
    setContainedBinding(this.viewToolbar);
  }
  @NonNull
  public static SearchsnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SearchsnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SearchsnBinding>inflate(inflater, R.layout.searchsn, root, attachToRoot, component);
  }
  @NonNull
  public static SearchsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SearchsnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<SearchsnBinding>inflate(inflater, R.layout.searchsn, null, false, component);
  }
  public static SearchsnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static SearchsnBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SearchsnBinding)bind(component, view, R.layout.searchsn);
  }
}
