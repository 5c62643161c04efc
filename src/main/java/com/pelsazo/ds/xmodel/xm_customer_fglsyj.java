/*
 * Shows one "customer_fglsyj" row for the current page. init caches the activity, page name and
 * parameter in static fields, shared by all instances, and turns down sync off and up sync on.
 * makedata reads d.m[pagename][paramstr]. It descends into "view" when present, then takes "_o"
 * when present, otherwise it uses an empty object.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_customer_fglsyj extends base_xm {


    static Activity swin;


    static  String pagename;
    static  String paramstr;

    @Override
    public void init(Activity pswin) {
        super.init(pswin);

        swin = pswin;

        dsname = "customer_fglsyj";

        PagePara pp = DsClass.getActPara(swin);
        pagename = pp.getPagename();
        paramstr = pp.getParam();

        useDN = false;
        useUP = true;



    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {

        // Uses the statics from the latest init, so init must have run for this page first.
        JSONObject pageobj = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(paramstr);

        JSONObject customer_fglsyj = new JSONObject();

        if(!pageobj.isNull("view")){
            pageobj = pageobj.optJSONObject("view");
        }

        if(!pageobj.isNull("_o")){
            // If neither level exists, the row gets an empty object rather than null.
            customer_fglsyj = pageobj.optJSONObject("_o");
        }


        lve.add(new ObjListItem("customer_fglsyj", true, customer_fglsyj,"","",""));
        lve.update();

    }



    @Override
    public void initbar(ListToolbarView listToolbarView) {
        listToolbarView.setTitle("复购和流失预警");
    }
    @Override
    public void lve_onclick(String str, ObjListItem item) throws Exception {
    }


    @Override
    public void DsUpWork(JSONObject o) throws JSONException {
    }
    @Override
    public void DsDownWork(JSONObject o) throws JSONException {}

    @Override
    public void InitDsParam(JSONObject o) throws JSONException {}
}
