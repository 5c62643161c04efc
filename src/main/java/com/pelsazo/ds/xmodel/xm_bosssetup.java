/*
 * Settings page that shows a single "boss_setup" row built from the page object's "mm"."_o" data.
 * init turns off the up and down flags, sets dsname and caches the page parameters.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_bosssetup extends base_xm {
    PagePara pagePara;

    @Override
    public void init(Activity pswin) {
        super.init(pswin);
        pagePara = DsClass.getActPara(swin);


        // Both sync flags are turned off for this page.
        useDN = false;
        useUP = false;
        dsname = "boss_setup";
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {

        // The page object must already hold "mm"; otherwise optJSONObject returns null and the
        // next call throws NullPointerException out of makedata.
        JSONObject o = DsClass.getInst().GetMPage(swin).optJSONObject("mm").optJSONObject("_o");


        lve.add(new ObjListItem("boss_setup",false,o,"","",""));
    }


    @Override
    public void initbar(ListToolbarView listToolbarView) {
        //タイトルを設定
        listToolbarView.setTitle("设置");
    }

    @Override
    public void DsDownWork(JSONObject o) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject o) throws JSONException {

    }

    @Override
    public void InitDsParam(JSONObject o) throws JSONException {

    }

    @Override
    public void initBottomBar(BottomBarView bottomBarView) {

    }
}
