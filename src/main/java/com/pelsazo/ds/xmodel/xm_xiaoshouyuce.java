/*
 * Opens the sales forecast web page as a single loadurl row. The session fields cominput, user,
 * db_ser, com and part form the query, and cr, from MD.getMD5Str over that exact string, goes with
 * it. The inner page path is carried URL-encoded in the url parameter. Download and upload are
 * off, and both bars are left empty apart from the title.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.zzbplus.util.MD;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_xiaoshouyuce extends base_xm {
    static Activity swin;
    static ListViewEx<ObjListItem> lve;

    @Override
    public void init(Activity swin) {
        super.init(swin);
        xm_xiaoshouyuce.swin = swin;
        useDN = false;
        useUP = false;
    }


    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;
        JSONObject json = DsClass.getInst().d.getJSONObject("session");
        // part uses getString and throws when absent, while the other fields default to empty
        // strings.
        String param = "cominput=" + json.optString("comi") + "&user=" + json.optString("user") + "&db_ser=" + json.optString("db_ser") + "&com=" + json.optString("com") + "&part=" + json.getString("part");
        String cr = MD.getMD5Str(param);
        // Encoding keeps the path's own characters from being read as part of the outer query.
        String url = com.pelsazo.ds.DsHttp.INSTANCE.getWebhost() + "/open/web/index.xt?" + param + "&cr=" + cr + "&url=" + URLEncoder.encode("/xcrm/tracing/opport/xsyq_app.xt");
        lve.add(new ObjListItem("loadurl", false, new JSONObject().put("url", url), "", "", ""));

    }

    @Override
    public void initBottomBar(BottomBarView bar) {

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("销售预测");
        bar.clear();
    }

    @Override
    public void InitDsParam(JSONObject param) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject md) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject md) throws JSONException {

    }
}
