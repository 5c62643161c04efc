/*
 * Sets up the item list for the ds record named by the activity's "_id" parameter. MakeViewCode
 * adds a warning, then a fixed set of field views. It adds "inm" and "outm" only when the record's
 * config enables them. GetList_O returns a fixed style object, and the add-icon button is left
 * out.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_acc_items extends db_base {

    @Override
    public void init(Activity sWin) {
        super.init(sWin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        this.lve = lve;
        // If "_id" or the config path is missing, the exception is caught below; fields added
        // before that point stay and the rest are skipped.
        JSONObject param = DsClass.getActParamJson(swin);

        try {
            String ds_id = param.getString("_id");

            AddWarning(ds_id);

            AddFieldView("title");
            AddFieldView("date");
            AddFieldView("acc");

            AddFieldView("who");

            JSONObject dsconfig_d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(ds_id).getJSONObject("_d");
            // optDouble gives NaN for a missing key and NaN > 0 is false, so a missing value hides
            // the column like 0 does; 1 shows it.
            if (dsconfig_d.optDouble("inm") > 0) {
                AddFieldView("inm");
            }
            if (dsconfig_d.optDouble("outm") > 0) {
                AddFieldView("outm");
            }
            AddFieldView("fl1");
            AddFieldView("fl2");
            AddFieldView("fl3");

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public JSONObject GetList_O(String modulename) {
        // modulename is not used, so every module gets the same object with "stc1" set to
        // "rectangle_green".
        JSONObject param = new JSONObject();

        try {
            param.put("stc1", "rectangle_green");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return param;
    }

    //此列表不添加图标按钮
    @Override
    public void addXmListAddIcon(ListToolbarView mb, String tableName) {

    }
}
