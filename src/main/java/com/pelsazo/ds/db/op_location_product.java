/*
 * Builds an edit view from the field list in vdef's view entry, then shows an optional warning.
 * Saving is refused unless the three location parts, location0 to location2, are whole numbers.
 */
package com.pelsazo.ds.db;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelsazo.ds.model.ObjListItem;

import org.apache.commons.lang.math.NumberUtils;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_location_product extends db_base{

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {
        this.lve=lve;

        String lst = this.vdef.optString("view");
        String id = pjson.optString("_id");


        try {
            // A failure here is only printed, so the field rows below are still added.
            AddWarning(id);

        } catch (Exception e) {
            e.printStackTrace();
        }

        addAllFieldView(lst);


    }

    @Override
    public boolean fieldChk(JSONObject data_u) {
        super.fieldChk(data_u);
        // Each part must exist, be non-empty and hold digits only, so "12" passes while "-1",
        // "1.5" or "" fail. Checks run from location0 to location2 and stop at the first failure,
        // so only one message is shown.
        if(!data_u.has("location0")||TextUtils.isEmpty(data_u.optString("location0"))||!NumberUtils.isDigits(data_u.optString("location0"))){
            Toast.makeText(swin,"架 请正确填写！",Toast.LENGTH_LONG).show();
            return false;
        }
        if(!data_u.has("location1")||TextUtils.isEmpty(data_u.optString("location1"))||!NumberUtils.isDigits(data_u.optString("location1"))){
            Toast.makeText(swin,"层 请正确填写！",Toast.LENGTH_LONG).show();
            return false;
        }
        if(!data_u.has("location2")||TextUtils.isEmpty(data_u.optString("location2"))||!NumberUtils.isDigits(data_u.optString("location2"))){
            Toast.makeText(swin,"位 请正确填写！",Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}
