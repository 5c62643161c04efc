/*
 * Builds a sales chart page from the act1._o object of the current page in the cache. A summary
 * title row and an xssj_chart row come first, followed by four column charts. Each chart reads its
 * axis titles, data and x labels from keys ending in 1 to 4. initbar sets a default title and a
 * back icon to the desktop, and makedata replaces the title with bt when the toolbar is already
 * stored. The page name, param and activity are static, so they are shared across instances.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_xssj_chart extends base_xm {
    static String pagename;
    static String param;
    static Activity swin;

    @Override
    public void init(Activity swin) {
        super.init(swin);
        xm_xssj_chart.swin = swin;
        dsname = "xssj_chart";
        PagePara pp = DsClass.getActPara(swin);
        pagename = pp.getPagename();
        param = pp.getParam();
        useDN = false;
        useUP = true;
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

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        lve.add(new ObjListItem("huizong_title", true, new JSONObject().put("tp", 3), "", "", ""));

        PagePara pp = DsClass.getActPara(swin);
        String pname = pp.getPagename();
        String pparam = pp.getParam();
        // act1 and _o must both exist; optJSONObject yields null otherwise, and the chained call
        // throws.
        final JSONObject _o = DsClass.getInst().d.getJSONObject("m").getJSONObject(pname).getJSONObject(pparam).optJSONObject("act1").optJSONObject("_o");
        lve.add(new ObjListItem("xssj_chart", true, _o, "", "", ""));
        // i runs 1 to 4, so keys such as xtitle1 through chartX4 are read.
        for (int i = 1; i < 5; i++) {
            JSONObject chartjson = new JSONObject();
            chartjson.put("height",600);
            chartjson.put("axisX", _o.optString("xtitle" + i));
            chartjson.put("axisY", _o.optString("ytitle" + i));
            // chartDataN and chartXN must hold JSON array text; an absent key gives "", and new
            // JSONArray("") throws, ending makedata.
            chartjson.put("chartdata", new JSONArray(_o.optString("chartData" + i)));
            chartjson.put("chartX", new JSONArray(_o.optString("chartX" + i)));
            chartjson.put("click", true);
            // A color resource id, not a resolved color value.
            chartjson.put("color", R.color.text_blue);
            lve.add(new ObjListItem("columnchart", false, chartjson, "", "", ""));
        }

        // bar is null until initbar has run, and then the title stays as initbar set it.
        if (bar != null) {
            bar.setTitle(_o.optString("bt"));
        }
        lve.update();
    }

    @Override
    public void lve_onclick(String tag, ObjListItem item) throws Exception {

    }

    private ListToolbarView bar = null;

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("销售图表");
        this.bar = bar;
        //设置返回
        bar.addIcon("fanhui", new Func0() {
            @Override
            public void run() throws Exception {
                PageManage.desktop.go(swin, "");
            }
        });
    }
}
