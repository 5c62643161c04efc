/*
 * Shows one "rb_selweek" row for choosing a week or a month. init stores the page name, the page
 * param and the "type" activity parameter. InitDsParam sends that type with the download, initbar
 * titles the page for a week when it is "1" and for a month otherwise, and makedata passes the
 * "base" object of the downloaded package at "m,<pagename>,<param>" to the row.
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

public class xm_selweek extends base_xm {
    public xm_selweek() {

    }

    String pagename;
    String param;
    static Activity swin = null;


    @Override
    public void init(Activity win) {
        super.init(win);
        // Page name, parameter and type are kept per instance, so each open page keeps its own.
        this.swin = win;

        dsname = "selweek";

        PagePara pa = DsClass.getActPara(swin);
        pagename = pa.getPagename();
        param = pa.getParam();

        // optString gives an empty string when "type" is absent, which selects the month title.
        type = DsClass.getActParamJson(swin).optString("type");

        useDN = false;
        useUP = true;
    }

    String type;

    @Override
    public void InitDsParam(JSONObject param) throws JSONException {
        param.put("type", type);
    }

    // 重写该方法 实现 listview 布局
    @Override
    public void makedata(ListViewEx<ObjListItem> lv) throws Exception {

        // 获取下载数据包
        JSONObject DaJson = DsClass.getInst().d.getJSONObject("m").getJSONObject(pagename).getJSONObject(param);

        JSONObject base = DaJson.optJSONObject("base");

        ObjListItem oi = new ObjListItem("rb_selweek", true, base, "", "", "");
        lv.add(oi);


        lv.update();


    }

    @Override
    public void initbar(ListToolbarView sv) {
        if (type.equals("1")) {
            sv.setTitle("选择周");
        } else {
            sv.setTitle("选择月份");
        }
    }

}
