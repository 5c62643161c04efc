/*
 * Handles sign-in records in three ways. MakeViewCode builds a detail view: warning, a header with
 * the displayed sign date, a divider, the configured fields, a map, then "end". The list toolbar
 * gets an add icon that opens the qiandao page. GetList_O picks each list row's background style
 * from the record's "sign_type".
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class op_tx_timekeeper extends db_base {
    public JSONObject pjson;

    @Override
    public void init(Activity win) {
        super.init(win);
        pjson = DsClass.getActParamJson(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> data) throws Exception {
        lve = data;
        Loadvdef();
        String conf = vdef.optString("view");
        String _id = pjson.optString("_id");

        AddWarning(_id);

        // The date comes from "_v" rather than "_d". getString throws if it is missing, and then
        // MakeViewCode adds nothing after the warning.
        String signdate = DsClass.getInst().d.getJSONObject("ds").optJSONObject(pjson.getString("_id")).optJSONObject("_v").getString("sign_date");

        // The header text item is large ("h"), single-line, with left/top/right/bottom padding of
        // 40,10,0,10.
        JSONObject json = new JSONObject();
        json.put("text", signdate);
        json.put("size", "h");
        json.put("single", "1");
        json.put("paddingLTRB", "40,10,0,10");

        ObjListItem oli = new ObjListItem("0base_text", true, json, "", "", "");
        // Adding the item straight to lve puts it between the warning and the divider.
        lve.add(oli);

        AddBindObj("0line", "height=1", "", "", "");
        addAllFieldView(conf);
        Addmap("tx_timekeeper", pjson.getString("_id"));

        AddBindObj("end", "", "", "", "");

    }


    @Override
    public void addXmListAddIcon(ListToolbarView ltv, String dt) {
        ltv.addIcon("add", new Func0() {
            @Override
            public void run() throws Exception {
                // Tapping the icon opens the qiandao page with an empty parameter.
                PageManage.qiandao.go(swin, "");
            }
        });

    }

    @Override
    public JSONObject GetList_O(String _id) {
        JSONObject O = new JSONObject();
        try {
            String sign_type = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d").optString("sign_type");
            // For example sign_type "5" gives "rectangle_lightbule", while "1" and any unlisted
            // value give "rectangle_grey". If the lookup fails, O is returned empty.
            switch (sign_type) {
                case "1":
                    O.put("stc1", "rectangle_grey");
                    break;
                case "2":
                    O.put("stc1", "rectangle_green");
                    break;
                case "5":
                    O.put("stc1", "rectangle_lightbule");
                    break;
                case "6":
                    O.put("stc1", "rectangle_blue");
                    break;
                default:
                    O.put("stc1", "rectangle_grey");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return O;
    }
}
