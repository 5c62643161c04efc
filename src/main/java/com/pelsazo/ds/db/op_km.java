/*
 * Supplies the list-row text and the detail field layout for records cached under ds.<version>:
 * GetList_O fills t1, t2 and d1 from the record's _v and _d objects, and MakeViewCode adds five
 * fields in a fixed order.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_km extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public JSONObject GetList_O(String version) {
        JSONObject out = new JSONObject();
        try {
            JSONObject cacher = DsClass.getInst().d.getJSONObject("ds").getJSONObject(version);
            JSONObject cacher_d = cacher.getJSONObject("_d");
            JSONObject cacher_v = cacher.getJSONObject("_v");

            out.put("t1", cacher_v.optString("title"));
            // type and date are joined with one space, so a missing date leaves a trailing space;
            // for example type "memo" with no date gives "memo ".
            out.put("t2", cacher_v.optString("type") + " " + cacher_v.optString("date"));

            out.put("d1", cacher_d.optString("id"));
        } catch (Exception e) {
            // If the record, _d or _v is missing, the row gets whatever was put before the
            // failure, possibly nothing.
            e.printStackTrace();
        }

        return out;
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve1) {
        this.lve = lve1;

        AddFieldView("title");
        AddFieldView("type");
        AddFieldView("date");
        AddFieldView("owner");
        AddFieldView("content");

    }
}
