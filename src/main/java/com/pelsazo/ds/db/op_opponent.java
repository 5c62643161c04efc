/*
 * Builds a detail view from vdef's view list, adding a warning, attachments and an end binding.
 * When cu_id is edited, it clears the record's op_id and rival_id before calling OnEditGetServer.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_opponent extends db_base{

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
            // A warning failure is only printed; the field rows still follow.
            AddWarning(id);

        } catch (Exception e) {
            e.printStackTrace();
        }


        addAllFieldView(lst);


        AddAppendixAndPicView();


        AddBindObj("end","","","","");


    }

    @Override
    public void OnEditFunc(String full_id, String fd) {
        if(fd.equals("cu_id")){
            try {
                JSONObject d = DsClass.getInst().d.optJSONObject("ds").optJSONObject(full_id);

                // isNull is also true when _i is absent, so removal happens only when it holds a
                // value. A missing record throws and is printed, and the server call still runs.
                if (!d.isNull("_i")) {
                    d.optJSONObject("_i").remove("op_id");
                    d.optJSONObject("_i").remove("rival_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            OnEditGetServer(full_id,fd);
        }
    }
}
