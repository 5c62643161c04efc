/*
 * Builds a record's detail view in this order: a warning and status line for the record's id,
 * single fields, a grouped block of date, time, exigency and type, more single fields, attachments
 * and pictures, and a closing end binding.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_lodge extends db_base{

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        this.lve=lve;
        DsClass.getActPara(swin);

        JSONObject pjson = DsClass.getActParamJson(swin);



        String id = null;

        try {
            // getString throws when _id is absent, which skips the warning and status line and
            // leaves id null for the grouped block below.
            id = pjson.getString("_id");

            AddWarning(id);

            JSONObject obj = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
            // For 1st_takein "A" and result "done" this yields "name=A;status=done"; a missing
            // result gives an empty status.
            String val = "name=" + obj.getString("1st_takein") + ";status=" + obj.optString("result");
            AddBindObj("basetext_status", val, "", "", "");



        } catch (Exception e) {
            e.printStackTrace();
        }


        AddFieldView("subject");
        AddFieldView("cu_id");
        AddFieldView("con_id");


        String autolay = "autonewlinelayout87";
        String autoLayText = "其他";
        String autoFields = "date,time,exigency,type,";

        AddFieldsDump(id, autolay, "autonewlinelayout_view", autoLayText, "", autoFields, "", "", "");  ///固定用法




        AddFieldView("solve");
        AddFieldView("cost_time");
        AddFieldView("feed_back");
        AddFieldView("checkback");
        AddFieldView("memo");
        AddAppendixAndPicView();
        AddBindObj("end", "", "", "", "");

    }


}
