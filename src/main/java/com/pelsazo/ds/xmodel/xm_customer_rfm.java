/*
 * Shows the RFM analysis page as one customer_rfm row whose data is the "_o" object of the "view"
 * section of the cached page data. init stores the activity and page keys in static fields that
 * makedata reads, so init must run first; both useDN and useUP are off, and clicks are ignored.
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

/**
 * RFM分析
 */
public class xm_customer_rfm extends base_xm {
    static Activity swin;
    static String pagename, param;

    @Override
    public void init(Activity win) {
        super.init(win);
        swin = win;
        dsname = "customer_rfm";
        PagePara pp = DsClass.getActPara(swin);
        pagename = pp.getPagename();
        param = pp.getParam();
        useDN = false;
        useUP = false;
    }

    @Override
    public void InitDsParam(JSONObject para) throws JSONException {
    }

    @Override
    public void DsDownWork(JSONObject para) throws JSONException {
    }

    @Override
    public void DsUpWork(JSONObject para) throws JSONException {
    }

    @Override
    public void initbar(ListToolbarView barview) {
        barview.setTitle("RFM分析");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {

        JSONObject msg = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);

        JSONObject pg = new JSONObject();
        // If "view" or "_o" is absent, the page object or an empty object is used instead, so a
        // row is still added.
        if (!msg.isNull("view")) {
            msg = msg.optJSONObject("view");
        }
        if (!msg.isNull("_o")) {
            pg = msg.optJSONObject("_o");
        }
        lve.add(new ObjListItem("customer_rfm", true, pg, "", "", ""));
        lve.update();
    }

    @Override
    public void lve_onclick(String tag, ObjListItem item) throws Exception {

    }


}
