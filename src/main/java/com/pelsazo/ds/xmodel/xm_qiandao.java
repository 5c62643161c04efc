/*
 * Sets up an attendance check-in screen with one "baidumap" list item and empty data. After the
 * base init it turns off useUP and useDN, and the down-work, up-work and parameter hooks do
 * nothing. The bottom bar offers relocate and check-in/check-out buttons whose handlers are empty.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_qiandao extends base_xm {

    @Override
    public void init(Activity win) {
        super.init(win);
        // These flags are set after super.init so that they override whatever the base init
        // assigned.
        useUP = false;
        useDN = false;
    }

    @Override
    public void initbar(ListToolbarView toolBar) {
        toolBar.setTitle("考勤签到");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> v) throws Exception {
        JSONObject jobj = new JSONObject();

        v.add(new ObjListItem("baidumap",false, jobj,"","", ""));
        // The list is refreshed right after the item is added so the map row appears.
        v.update();
    }

    @Override
    public void DsDownWork(JSONObject ddip_j) throws JSONException {
    }

    @Override
    public void DsUpWork(JSONObject duip) throws JSONException {
    }


    @Override
    public void InitDsParam(JSONObject ds_p_j) throws JSONException {
    }

    @Override
    public void initBottomBar(BottomBarView bottomBar) {
        bottomBar.add("重新定位", new Func0() {
            @Override
            public void run() throws Exception {

            }
        });
        bottomBar.add("签到/签退", new Func0() {
            @Override
            public void run() throws Exception {

            }
        });
        // showButton is called after both add calls so the bar is displayed with its two buttons.
        bottomBar.showButton();

    }
}
