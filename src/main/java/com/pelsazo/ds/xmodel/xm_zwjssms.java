/*
 * Shows one row for sending an SMS. The text comes from the "ziwojieshaosms" template in the
 * "kuaimubiao" shared preferences, with the "[姓名]" placeholder replaced by the name from the
 * activity parameters. The phone number comes from the same parameters. Uploads, downloads and the
 * bottom bar are turned off.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_zwjssms extends base_xm {


    @Override
    public void init(Activity act) {
        super.init(act);
        // Both flags are cleared so this screen neither uploads nor downloads.
        useUP = false;
        useDN = false;

    }

    @Override
    public void initBottomBar(BottomBarView bbar) {

    }

    @Override
    public void initbar(ListToolbarView tbar) {
        tbar.setTitle("短信内容");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {
        JSONObject jdb = new JSONObject();


        SharedPreferences t = swin.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);

        jdb.put("mphone", DsClass.getActParamJson(swin).optString("mphone"));
        // Example: with stored template "Hi [姓名]" and name "A", the text is "Hi A". With nothing
        // stored, the default collapses to the name alone, and a missing name gives "".
        jdb.put("ziwojieshao", t.getString("ziwojieshaosms", "[姓名]").replace("[姓名]", DsClass.getActParamJson(swin).optString("name")));

        list.add(
                new ObjListItem(
                        "ziwojieshaosms",
                        false,
                        jdb,
                        "",
                        "",
                        ""
                )
        );


    }

    @Override
    public void InitDsParam(JSONObject dsp) throws JSONException {

    }


}
