/*
 * Header above a customer list. It inflates cus_header and keeps the customer list. In init it
 * builds a second JSONObject list in v.recyclerview1 with SysView.toList, laid out as a
 * three-column staggered grid that does not scroll itself. initData swaps that grid's contents for
 * one module entry that DsClass returns for the page name. It then refreshes the order-title label
 * from DsClass data.
 */
package com.pelsazo.ds.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.SpacesItemDecoration;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.CusHeaderBinding;

import org.json.JSONObject;

import rxaa.df.ListViewEx;
import rxaa.df.ViewEx;

public class CusHeader extends ViewEx {
    public CusHeader(Context context,
                     ListViewEx<JSONObject> listCus){
        super(context);
        setContentView(R.layout.cus_header);

        v= CusHeaderBinding.bind(getView());

        // listCus is assigned before init because init passes it on to SysView.toList.
        this.listCus=listCus;

        init();


    }

    ListViewEx<JSONObject> listSys;
    ListViewEx<JSONObject> listCus;
    public CusHeaderBinding v;


    public void showtitle() throws Exception {

        // Any missing key along this JSON path throws JSONException; initData catches it, so the
        // title is then simply not set.
        JSONObject m=DsClass.getInst().d.getJSONObject("m");
        JSONObject  pa = m.getJSONObject("customer").getJSONObject("");

        if (pa.has("ordertitle")) {
            v.ordertitle.setText(pa.getString("ordertitle"));
            // The label "ID倒序" is shown as "最近更新" instead, and a missing ordertitle shows "最近更新"
            // as well.
            if(pa.getString("ordertitle").equals("ID倒序")){
                v.ordertitle.setText("最近更新");
            }
        } else {
            v.ordertitle.setText("最近更新");
        }

    }

    public void init(){

        listSys= SysView.toList(v.recyclerview1, ((Activity) getContext()),listCus);

        // 三列网格，不允许纵向滚动
        v.recyclerview1. setLayoutManager(new StaggeredGridLayoutManager( 3, StaggeredGridLayoutManager.VERTICAL) {

            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off so the grid lays out all its items and the
                // enclosing list does the scrolling.
                return    false;
            }
        });

        v.recyclerview1.addItemDecoration(new SpacesItemDecoration(16));
    }


    public void initData(PagePara para) throws Exception {

        // Clear, add and then update, so the grid ends up holding exactly the one entry for this
        // page.
        listSys.clear();
        listSys.add(DsClass.getInst().getMkData(para.getPagename(), "", "search"));
        listSys.update();

        // A failure while setting the title is only printed, so the grid refresh above still
        // stands.
        try {
            //显示客户标题
            showtitle();
        }catch(Exception e){
            e.printStackTrace();
        }

    }


}
