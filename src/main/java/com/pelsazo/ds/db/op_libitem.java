/*
 * Supplies the list-row status colour and the detail field layout for records cached under
 * ds.<version>. GetList_O maps _d status to an stc1 drawable name, MakeViewCode adds five fields
 * in a fixed order, and addXmListAddIcon is overridden to add no icon.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

/**
 * 物品资料
 */

public class op_libitem extends db_base {
    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public JSONObject GetList_O(String version) {
        JSONObject out = new JSONObject();
        try {

            JSONObject cacher = DsClass.getInst().d.getJSONObject("ds").getJSONObject(version);
            // getJSONObject throws when _i is missing, so such a record returns an empty result
            // even though _i is not read afterwards.
            JSONObject cacher_i = cacher.getJSONObject("_i");
            JSONObject cacher_d = cacher.getJSONObject("_d");
            // A status of "0", a missing status or any unknown value gives rectangle_grey; "1"
            // gives rectangle_lightbule and "2" gives rectangle_blue.
            switch ( cacher_d.optString("status")){
                case "0":
                    out.put("stc1","rectangle_grey");
                    break;
                case "1":
                    out.put("stc1","rectangle_lightbule");
                    break;
                case "2":
                    out.put("stc1","rectangle_blue");
                    break;
                default:
                    out.put("stc1","rectangle_grey");
                    break;
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        return out;
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {

        // Stored so that the AddFieldView calls below add to this list.
        this.lve = lve;


        AddFieldView("type");
        AddFieldView("lib");
        AddFieldView("pid");
        JSONObject pjson = DsClass.getActParamJson(swin);   //获得数据类参数json对象
        AddFieldView("nout");
        AddFieldView("memo");

    }
    @Override
    public void addXmListAddIcon(ListToolbarView toolbar, String fieldname) {

    }


}
