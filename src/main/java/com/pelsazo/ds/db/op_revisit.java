/*
 * Shows a revisit record's fields and keeps its linked data consistent when the record is edited.
 * MakeViewCode first writes a two-entry choice list for act_id into the record's _i map, then adds
 * the warning and the configured field views. OnEditFunc drops con_id from _i when cu_id changes,
 * then calls OnEditGetServer.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_revisit extends db_base {
    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;
        JSONObject pjson = DsClass.getActParamJson(swin);

        try {
            // The act_id choices are an empty entry followed by the record's current action, whose
            // title comes from the action|<act_id> record. E.g. act_id 7 gives
            // [{id:"",title:""},{id:"7",title:<title of action|7>}].
            JSONObject act= new JSONObject();
            act.put("id","").put("title","");
            JSONObject act_id=new JSONObject();
            act_id.put("id",DsClass.getInst().getds_d(pjson.optString("_id")).optString("act_id")).put("title",DsClass.getInst().getds_d("action|"+DsClass.getInst().getds_d(pjson.optString("_id")).optString("act_id")).optString("title"));
            DsClass.getInst().getds_i(pjson.optString("_id")).put("act_id", new JSONArray().put(act).put(act_id));



        }catch (Exception e){
            e.printStackTrace();
        }


        AddWarning(pjson.optString("_id"));
        addAllFieldView(vdef.optString("view"));

    }

    @Override
    public void OnEditFunc(String _id, String fn) {
        if (fn.equals("cu_id")) {
            //cu_id 发生变动了
            try {
                JSONObject i = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);
                if (!i.isNull("_i")) {
                    i.optJSONObject("_i").remove("con_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            OnEditGetServer(_id, fn);
        }
    }

    @Override
    public void BeforeView(String curaf) throws Exception {
        super.BeforeView(curaf);
    }
}
