/*
 * Shows a single "sanyikejiediantianjia" item fed by the "list" value from the activity's
 * parameters. No store data is read, neither paging direction is enabled, the paging and parameter
 * hooks do nothing, and the bottom bar is left empty.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_sanyikejiediantianjia extends base_xm{

    @Override
    public void init(final Activity swin) {
        super.init(swin);
        useDN = false;
        //是否加载更多
        useUP = false;
    }

    @Override
    public void InitDsParam(JSONObject ds) throws JSONException {

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {

        JSONObject jsonObject = DsClass.getActParamJson(swin);
        // Only the "list" entry is passed on, read as a string. optString gives "" when the
        // parameter is absent, and the other parameters do not reach the item.
        jsonObject = new JSONObject()
                .put("list", jsonObject.optString("list"));
        list.add(new ObjListItem("sanyikejiediantianjia", false, jsonObject,
                "", ""	, ""));
    }

    @Override
    public void DsUpWork(JSONObject ds) throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject ds) throws JSONException {

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("成组选择节点");
        bar.clear();
    }

    @Override
    public void initBottomBar(BottomBarView bar) {

    }
}
