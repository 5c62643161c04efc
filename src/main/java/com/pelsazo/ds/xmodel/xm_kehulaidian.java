/*
 * Shows a single fixed row of type "kehulaidian" backed by an empty JSON object. Paging up and
 * down is disabled, the toolbar gets its title and is then cleared, and the parameter and
 * download/upload hooks do nothing.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_kehulaidian extends base_xm {

    @Override
    public void init(Activity act) {
        super.init(act);
        useUP=false;
        useDN=false;
    }

    static JSONObject pj;
    static PagePara pa;





    @Override
    public void InitDsParam(JSONObject pjson) throws JSONException {

    }


    @Override
    public void DsDownWork(JSONObject jinfo) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject js) throws JSONException {

    }

    @Override
    public void initbar(ListToolbarView tb) {
    tb.setTitle("\u5ba2\u6237\u6765\u7535");
    tb.clear();
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        JSONObject o=new JSONObject();
        lve.add(new ObjListItem("kehulaidian",false,o,"","",""));

    }
}
