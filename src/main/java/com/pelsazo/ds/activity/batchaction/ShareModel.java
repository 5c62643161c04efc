/*
 * One customer row. Every field starts as "", and getString throws at the first missing key, so
 * that field and all later ones stay "". For example, a missing "qq" leaves qq, wx, did, cu_id and
 * con_id empty.
 */
package com.pelsazo.ds.activity.batchaction;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareModel {
    public String mphone = "";
    public String name = "";
    public String cu_name = "";
    public String qq = "";
    public String wx = "";
    public String did = "";
    public String cu_id = "";
    public String con_id = "";

    public ShareModel() {

    }

    public ShareModel(JSONObject jsonObject) {
        try {
            mphone = jsonObject.getString("mphone");
            name = jsonObject.getString("name");
            cu_name = jsonObject.getString("cu_name");
            qq = jsonObject.getString("qq");
            wx = jsonObject.getString("weixin");
            did = jsonObject.getString("did");
            cu_id = jsonObject.getString("cu_id");
            con_id = jsonObject.getString("con_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
