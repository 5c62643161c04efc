/*
 * Builds the detail page of a shipment record. The page holds a customer header linking to the
 * customer's view page, a fixed run of field views, a weight row carrying a warning from the
 * record's _i data, a tracking-code row and attachments. AddSendCode reads the field label from
 * the table definition named by the _id prefix, and the value from _d. The list toolbar gets no
 * add icon because addXmListAddIcon is empty.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_sendgoods extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        this.lve = lve;
        DsClass.getActPara(swin);
        JSONObject pjson = DsClass.getActParamJson(swin);
        // doc, inv and base start empty, so the weight row after the try still builds, with empty
        // values, when the record lookup fails.
        JSONObject doc = new JSONObject();
        JSONObject inv = new JSONObject();
        JSONObject base=new JSONObject();
        //加入提示
        try {
            AddWarning(null);
            String id = pjson.getString("_id");
            base = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
            inv = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");
            doc = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d");

            AddBindObj("0line", "height=20;line=0", "", "", "");
            // The header shows cu_id from _v as its text, while the link uses cu_id from _d; e.g.
            // _d.cu_id 9 links to _id=customer|9.
            AddBindObj("0icon_text", "icon=qy;single=0;text=" + base.getString("cu_id"), "view", "_id=customer|" + doc.optString("cu_id"), "");
            AddBindObj("0line", "height=20;line=0", "", "", "");
        }catch(Exception e){
            e.printStackTrace();
        }

        this.AddFieldView("sn");
        this.AddFieldView("date");
        this.AddFieldView("co_id");
        this.AddBindObj("0line", "height=20;line=0", "", "", "");
        this.AddFieldView("item");
        this.AddBindObj("0line","height=20;line=0","","","");
        this.AddFieldView("who");
        this.AddFieldView("sender_addr");
        this.AddFieldView("date");
        this.AddFieldView("sender_tel");
        this.AddFieldView("name");
        this.AddFieldView("mphone");
        this.AddFieldView("addr");
        this.AddFieldView("pst");
        this.AddFieldView("sntype");
        this.AddFieldView("package_type");
        this.AddFieldView("status");
        this.AddFieldView("num");
        // Weight comes from _d and the warning from _i, and both are packed into one
        // semicolon-separated parameter string.
        this.AddBindObj("aboutweight", "cn=重量(Kg);base=" + doc.optString("weight") + ";warning=" + inv.optString("warning"), "", "", "");
        this.AddFieldView("cost");
        this.AddFieldView("costtype");
        this.AddFieldView("sendcomp");
        this.AddSendCode("sendcode");
        this.AddFieldView("memo");
        this.AddFieldView("pic");
        this.AddAppendixAndPicView();


    }
    public void AddSendCode(String fn){
        try {
            JSONObject pjson = DsClass.getActParamJson(swin);
            String _id=pjson.getString("_id");
            // The table is named by the _id prefix, e.g. sendgoods|3 reads p.db.dt_sendgoods.fs. A
            // missing field definition or record throws into the catch, and no kddh row is added.
            JSONObject fs=DsClass.getInst().SafeGetJson("p,db,dt_" + _id.split("\\|")[0] + ",fs");
            this.AddBindObj("kddh","cn="+fs.getJSONObject(fn).getString("cn")+";code="+DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id).optJSONObject("_d").optString(fn),"","","");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void addXmListAddIcon(ListToolbarView bar, String dt) {
        //不用增加功能
    }


}
