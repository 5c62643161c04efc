/*
 * Shows a single setupshare item under the title 分享, with useDN and useUP switched off. init
 * stores the page parameters in pn and sets dsname to setup. InitDsParam forwards the activity's
 * setupname, or an empty string when it is absent.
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

public class xm_share extends base_xm {

    PagePara pn;


    @Override
    public void init(Activity swin) {

        super.init(swin);

        pn=DsClass.getActPara(this.swin);


        useDN=false;
        useUP=false;

        dsname="setup";
    }


    @Override
    public void InitDsParam(JSONObject s) throws JSONException {
        s.put("setupname",DsClass.getActParamJson(swin).optString("setupname"));
    }

    @Override
    public void DsDownWork(JSONObject r) throws JSONException {

    }

    @Override
    public void DsUpWork(JSONObject dp) throws JSONException {

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {

        // The item gets an empty JSONObject, and makedata neither clears the list first nor calls
        // update.
        lve.add(new ObjListItem("setupshare",false,new JSONObject(),"","",""));

    }

    @Override
    public void initbar(ListToolbarView bar) {
        bar.setTitle("分享");

    }

    @Override
    public void initBottomBar(BottomBarView bar) {
    }


}
