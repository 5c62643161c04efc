/*
 * Shows one timealarmswitch item with empty data under the title 自动消息提醒, with useDN and useUP
 * turned off and the data hooks and bottom bar left empty.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_timealarmswitch extends base_xm {
    @Override
    public void init(final Activity swin){
        super.init(swin);
        useDN=false;
        useUP=false;
    }

    @Override
    public void DsDownWork(JSONObject r) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject s) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject dp) throws JSONException {

    }

    @Override
    public void makedata(final ListViewEx<ObjListItem> lve) throws Exception {

        JSONObject data = new JSONObject();

        // makedata only adds this item; it neither clears the list first nor calls update.
        lve.add(new ObjListItem("timealarmswitch", false, data, "", "", ""));

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("自动消息提醒");

        // The toolbar is cleared after its title is set.
        bar.clear();
    }

    @Override
    public void initBottomBar(BottomBarView bar) {

    }

}
