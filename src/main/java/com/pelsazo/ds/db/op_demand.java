/*
 * Customizes db_base for demand records. MakeViewCode shows warnings, every field in the
 * definition's view list, attachments and an "end" marker. Editing cu_id clears op_id before the
 * server is asked for the new values.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_demand extends db_base{
    @Override
    public void init(Activity activity){
        super.init(activity);
    }
    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> ex) {
        this.lve = ex;

        String svdef = vdef.optString("view");
        String id=pjson.optString("_id");
        try {
            AddWarning(id);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        addAllFieldView(svdef);
        AddAppendixAndPicView();
        AddBindObj("end", "", "", "", "");
    }
    @Override
    public void OnEditFunc(String idx,String name) {
        if(name.equals("cu_id")) {
            try {
                JSONObject dsitem = DsClass.getInst().d.optJSONObject("ds").optJSONObject(idx);
                if(!dsitem.isNull("_i"))
                    dsitem.optJSONObject("_i").remove("op_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(idx,name);
        }
    }
}
