/*
 * Renders one filter group: its name and a nested, non-scrolling three-column grid of
 * ShaixuanChild chips built from the group's sxlist array. toList builds the outer list of groups.
 * Each bind calls showItem, which rebuilds the inner list on the row's receivableShaixuan
 * RecyclerView, sets its layout manager, adds spacing once, then refills the inner list from
 * sxlist and updates it. The listSys and spacingAdded fields belong to each row view and persist
 * across binds.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.SpacesItemDecoration;
import com.pelsazo.ds.activity.ShaixuanActivty;
import com.pelsazo.ds.model.Shaixuan;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ShaixuanViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;
import rxaa.df.df;

public class ShaixuanView extends ViewEx { 
  public     ShaixuanViewBinding v;

  public ShaixuanView(Context context){
    super(context);
    setContentView(R.layout.shaixuan_view);
    v = ShaixuanViewBinding.bind(getView());
    // The first constructor gives the row match-parent width and wrap-content height as
    // RecyclerView params so it spans the parent. The constructor that takes an existing view
    // leaves that view's params untouched.
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams (RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT);
    this.getView().setLayoutParams(layoutParams);

    init();
  }

  public ShaixuanView(Context context,View view){
    super(context);
    setContentView(view);
    v = ShaixuanViewBinding.bind(view);
    init();
  }

  /**
   * Bind failures are JSONExceptions from reading sxlist and are logged through df.logException.
   * Click failures are printed and swallowed.
   */
  public static ListViewEx<Shaixuan> toList(ViewGroup vg , final String dtname, final ShaixuanActivty shaixuanActivty) {
    final ListViewEx<Shaixuan> listView = new ListViewEx(vg.getContext(), vg);
    listView.setOnCreateView(new Function1<Integer, ViewEx>() {
      @Override
      public ViewEx invoke(Integer integer) {
        return new ShaixuanView(vg.getContext());
      }
    });
    listView.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
      @Override
      public Unit invoke(ViewEx item, Integer index) {
        final Shaixuan dat = listView.get(index);
        final ShaixuanView iv = (ShaixuanView) item;

        try {
          iv.showItem(dat,index,dtname,shaixuanActivty);
        } catch (JSONException e) {
          df.logException(e);
        }
        final ShaixuanView shaixuanView = (ShaixuanView) item;
        iv.onClick( new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
              try {
                shaixuanView.click(dat,index,shaixuanActivty);
              } catch (Exception e) {
                e.printStackTrace();
              }
              return null;
            }
        });          
          return null;
      }
    });
    return listView;
  }
  public void showItem(Shaixuan dat,int index,String dtname,ShaixuanActivty shaixuanActivty) throws JSONException {

    v.v1.setText(dat.getName());

    // Each bind replaces listSys with a new inner list on the same RecyclerView and passes the
    // group name as its name argument.
    listSys= ShaixuanChild.toList(v.receivableShaixuan,dtname,shaixuanActivty, dat.getName() );

    // three-column grid that does not scroll on its own
    StaggeredGridLayoutManager staggeredGridLayoutManager
        = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    v.receivableShaixuan.setLayoutManager(staggeredGridLayoutManager);

    // RecyclerView keeps every decoration that is added, so adding a 16-spacing decoration on each
    // bind would stack spacing on a row that is bound again. The flag limits this to one
    // decoration per row view.
    if (!spacingAdded) {
      v.receivableShaixuan.addItemDecoration(new SpacesItemDecoration(16));
      spacingAdded = true;
    }
    // The list is cleared before filling so no chips remain from an earlier bind. For example,
    // sxlist ["a","b","c","d"] yields four chips spread over three columns.
    listSys.clear();
    JSONArray sxlist = dat.getSxlist();


    for(int i = 0;i < sxlist.length();i++) {

      listSys.add(sxlist.getString(i));
    }

    listSys.update();

  }

  /**
   * Holds the inner chip list for the group last bound to this row. It is null until the first
   * showItem call.
   */
  ListViewEx<String> listSys;

  /**
   * Set to true by the first showItem call once the spacing decoration has been added to this
   * row's RecyclerView.
   */
  private boolean spacingAdded;

  public void click(Shaixuan dat,int index,ShaixuanActivty shaixuanActivty) throws Exception {
  }

  public void init() {
  }

}
