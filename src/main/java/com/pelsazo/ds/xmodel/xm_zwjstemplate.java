/*
 * Shows the stored SMS template for editing as a single zwjssmstemplate row. It reads the same
 * "kuaimubiao" preference key as the SMS screen but leaves the "[姓名]" placeholder unreplaced.
 * Uploads, downloads and the bottom bar are disabled, and InitDsParam adds only _id.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

//短信息模板
public class xm_zwjstemplate extends base_xm {
    /**
     * Whatever is assigned here before InitDsParam runs is sent as the _id parameter.
     */
    public String _id;

    @Override
    public void init(Activity act) {
        super.init(act);
        useUP = false;
        useDN = false;

    }

    @Override
    public void InitDsParam(JSONObject dsp) throws JSONException {
        // With org.json, putting a null value removes the key, so a null _id leaves dsp without
        // _id.
        dsp.put("_id", _id);
    }

    @Override
    public void initBottomBar(BottomBarView bbar) {


    }

    @Override
    public void initbar(ListToolbarView tbar) {
        tbar.setTitle("模板内容");
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {
        JSONObject jdb = new JSONObject();

        SharedPreferences t = swin.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
        // When nothing has been saved yet, the row shows only the placeholder itself.
        jdb.put("ziwojieshao", t.getString("ziwojieshaosms", "[姓名]"));

        list.add(
                new ObjListItem(
                        "zwjssmstemplate",
                        false,
                        jdb,
                        "",
                        "",
                        ""
                )
        );
    }
}
