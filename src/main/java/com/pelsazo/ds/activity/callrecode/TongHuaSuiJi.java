package com.pelsazo.ds.activity.callrecode;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.PageManage;

import org.json.JSONObject;

import rxaa.df.ActCompat;

/**
 * Call notes (page tonghuasuijiact), opened after a call with a customer's number when the
 * "tonghuasuiji" setting is on: params type (0 missed, 1 answered), number and numberinfo (the
 * jixin.crm answer keyed by number: cu_id, con_id, cu_name, name). Starts a new action record for
 * that customer and contact, dated now and titled after the call, in the edit page.
 */
public class TongHuaSuiJi extends ActCompat {

    @Override
    public void onCreateEx() throws Exception {
        JSONObject pjson = DsClass.getActParamJson(this);
        String number = pjson.optString("number");
        JSONObject info = new JSONObject(pjson.optString("numberinfo", "{}")).optJSONObject(number);
        if (info == null) info = new JSONObject();
        String _id = DsClass.getInst().GetInsID("tx_action");
        DsClass d = DsClass.getInst();
        d.SetFieldVal(_id, "title", ("0".equals(pjson.optString("type")) ? "未接来电 " : "通话 ") + info.optString("cu_name") + " " + number);
        d.setFieldDefaultVal(_id, "cu_id", info.optString("cu_id"));
        d.setFieldDefaultVal(_id, "con_id", info.optString("con_id"));
        d.SetFieldVal(_id, "date", HttpUtil.stampToTime(HttpUtil.getTime(), "yyyy-MM-dd"));
        d.SetFieldVal(_id, "time", HttpUtil.stampToTime(HttpUtil.getTime(), "HH:mm:ss"));
        PageManage.edit.go(this, "_id=" + _id + "&issync=1");
        finish();
    }
}
