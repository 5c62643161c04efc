/*
 * Page model that shows one fixed list item for creating a lead; the paging and request hooks here
 * do nothing, so this class adds no rows of its own beyond that item.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_insert_jk extends base_xm{

    @Override
    public void init(Activity windown) {
        super.init(windown);
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {
        // The single row is keyed insert_jk with an empty JSON object and empty strings; update
        // refreshes the list after the add.
        list.add(new ObjListItem("insert_jk",false,new JSONObject(),"","",""));
        list.update();
    }
    @Override
    public void DsDownWork(JSONObject para) throws JSONException {
    }
    @Override
    public void DsUpWork(JSONObject para) throws JSONException {
    }
    @Override
    public void InitDsParam(JSONObject para) throws JSONException {
    }
    @Override
    public void initbar(ListToolbarView toolbar) {
        toolbar.setTitle("新建获客线索");
    }
}
