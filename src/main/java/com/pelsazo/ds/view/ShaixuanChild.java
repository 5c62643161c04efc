/*
 * Shows one filter value as a text chip, and a tap applies it to a page's stored parameters before
 * closing the filter activity. click reads r_pgname and the URL-decoded r_param from the
 * activity's parameter JSON to find the page entry under "m" in DsClass's shared data. It then
 * stores the tapped value as "wn" in that entry's "_p._b" and resets paging state. Rows are built
 * by toList, which ShaixuanView calls once for each filter group.
 */
package com.pelsazo.ds.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.activity.ShaixuanActivty;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ShaixuanChildBinding;

import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;
import rxaa.df.df;

public class ShaixuanChild extends ViewEx { 
  public     ShaixuanChildBinding v;

  public ShaixuanChild(Context context){
    super(context);
    setContentView(R.layout.shaixuan_child);
    v = ShaixuanChildBinding.bind(getView());
    init();
  }

  public ShaixuanChild(Context context,View view){
    super(context);
    setContentView(view);
    v = ShaixuanChildBinding.bind(view);
    init();
  }

  /**
   * dtname and name are only passed on to click. Exceptions thrown by click are logged through
   * df.logException, while showItem is called unguarded because it only sets text.
   */
  public static ListViewEx<String> toList(ViewGroup vg, final String dtname, final ShaixuanActivty shaixuanActivty , String name) {
    final ListViewEx<String> listView = new ListViewEx(vg.getContext(), vg);
    listView.setOnCreateView(new Function1<Integer, ViewEx>() {
      @Override
      public ViewEx invoke(Integer integer) {
        return new ShaixuanChild(vg.getContext());
      }
    });
    listView.setOnBindView(new Function2<ViewEx, Integer, Unit>() {
      @Override
      public Unit invoke(ViewEx item, Integer index) {
        final String dat = listView.get(index);
        final ShaixuanChild iv = (ShaixuanChild) item;

        iv.showItem(dat,index);
        final ShaixuanChild shaixuanChild = (ShaixuanChild) item;
        iv.onClick( new Function1<View, Unit>() {
            @Override
            public Unit invoke(View v) {
            try {
              shaixuanChild.click(dat,index,dtname,shaixuanActivty,name);
            } catch (Exception e) {
              df.logException(e);
            }
            return null;
            }
        });          
        return null;
      }
    });
    return listView;
  }
  public void showItem(String dat,int index) {

    v.vtvt.setText(dat);

  }

  /**
   * The method returns without changing anything, leaving the activity open, when the "dt"
   * parameter is missing or empty, because optString yields "" for a missing key. It also returns
   * early when chkpage rejects the page and decoded param pair.
   */
  public void click(String dat,int index,String dtname,ShaixuanActivty shaixuanActivty,String name) throws Exception {


    JSONObject json = DsClass.getActParamJson(shaixuanActivty);

    String pgname = json.optString("r_pgname");
    String pgparam_r = URLDecoder.decode(json.optString("r_param"),"UTF-8");



    if("".equals(json.optString("dt"))) {
      return;
    }

    String n1 = "dt_" + json.optString("dt");

    if(!DsClass.getInst().chkpage(pgname,pgparam_r)) {
      return;
    }


    JSONObject pjson_c = DsClass.getInst().d.getJSONObject("m").getJSONObject(pgname).getJSONObject(pgparam_r);

    //param
    JSONObject _b = pjson_c.getJSONObject("_p").getJSONObject("_b");
    // Both values go into the same "_b" object that holds the page's parameters. start is stored
    // as the string "0" rather than the integer 0.
    _b.put("wn",dat);
    _b.put("start","0");
    // isNull is true both when "_status" is absent and when it is JSON null, so lastdl is written
    // only to an existing status object. Unlike SelectView.click, which removes lastdl, this path
    // sets it to 0.
    if(!pjson_c.isNull("_status")) {
       pjson_c.getJSONObject("_status").put("lastdl",0);
    }

    shaixuanActivty.finish();

  }

  public void init() {
  }

}
