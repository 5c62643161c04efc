/*
 * Customizes db_base for customer service records. MakeViewCode builds the detail view: a header
 * from who and status, single fields, an "其他" dump group for the begin date, begin time and type,
 * attachments, and an "end" marker. Holders of s_cusser get read level 2. When cu_id is edited,
 * linkman is cleared before the server is asked for the new values.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_cu_service extends db_base{
    @Override
    public void init(Activity activity){
        super.init(activity);
    }
    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> ex) {
        this.lve = ex;

        DsClass.getActPara(swin);
        JSONObject pj = DsClass.getActParamJson(swin);

        JSONObject vjson = new JSONObject();
        JSONObject ps = new JSONObject();
        JSONObject _id = new JSONObject();
        String id = null;
        try {
            id = pj.getString("_id");
            AddWarning(id);

            _id = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
            // A missing status becomes an empty part of the header, but a missing who makes
            // getString throw and skips the header.
            AddBindObj("basetext_status",
                    "name=" + _id.getString("who") +  ";status="+_id.optString("status")+"", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AddFieldView("subject");
        AddFieldView("cu_id");
        AddFieldView("mode");
        AddFieldView("cost_time");
        AddFieldView("linkman");
        AddFieldsDump(id, "autonewlinelayout87", "autonewlinelayout_view", "其他", "", "begin_date,begin_time,type,", "", "", "");
        AddFieldView("content");
        AddFieldView("feedback");
        AddFieldView("memo");
        AddAppendixAndPicView();
        AddBindObj("end", "", "", "", "");
    }
    @Override
    public int ReadPower(String id1)
    {
        // Holders of s_cusser get level 2 for every record; everyone else gets the base rule.
        if (power_class.ispow("s_cusser"))
        {
            return 2;
        }
        else
        {
            return super.ReadPower(id1);
        }
    }
    @Override
    public void OnEditFunc(String idx,String name) {
        if(name.equals("cu_id")) {
            try {
                JSONObject dsitem = DsClass.getInst().d.optJSONObject("ds").optJSONObject(idx);
                    if(!dsitem.isNull("_i"))
                dsitem.optJSONObject("_i").remove("linkman");
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(idx,name);
        }
    }
}
