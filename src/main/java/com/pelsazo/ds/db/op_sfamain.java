/*
 * Builds an edit screen for a record from the shared "ds" store, with "启动" as the save button
 * label. init reads the activity's parameters, clears this page's last-load entry, and caches the
 * session plus the record's "_d" and "_i" objects. MakeViewCode adds views only when the record
 * exists. OnEditFunc reacts only to edits of "cu_id".
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_sfamain extends db_base {
    /**
     * _d and _i stay null when the "_id" parameter is missing or not present in ds.
     */
    public JSONObject _i, _d, pjson, session;

    @Override
    public void init(Activity win) {
        super.init(win);
        pjson = DsClass.getActParamJson(swin);
        editSaveButtonName = "启动";

        PagePara para = DsClass.getActPara(swin);
        // Any missing key in the store throws here and is caught below, so init still returns and
        // leaves the later fields null.
        try {
            DsClass.getInst().DelPageLastdl(para.getPagename(), para.getParam());
            session = DsClass.getInst().d.getJSONObject("session");

            if (pjson.has("_id")
                    && DsClass.getInst().d.getJSONObject("ds").has(pjson.getString("_id"))) {
                _d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.getString("_id")).getJSONObject("_d");
                _i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(pjson.getString("_id")).getJSONObject("_i");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> data) throws Exception {
        lve = data;
        Loadvdef();
        String conf = vdef.optString("view");
        String _id = pjson.optString("_id");

        // When the record is absent from ds, no items are added and the list stays empty.
        if (DsClass.getInst().d.getJSONObject("ds").has(_id)) {

            AddWarning(_id);

            String m_name = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i").optString("m_name");


            addAllFieldView(conf);

            AddBindObj("end", ""
                    , "", "", "");
        }
    }


    @Override
    public  void OnEditFunc(String _id,String key){
        // On a "cu_id" change, con_ids and sfa_id are removed from the record's "_i" before
        // OnEditGetServer runs. Edits to other keys do nothing.
        if (key.equals("cu_id")) {
            try {
                JSONObject json = DsClass.getInst().d.optJSONObject("ds").optJSONObject(_id);

                if (!json.isNull("_i")) {
                    json.optJSONObject("_i").remove("con_ids");
                    json.optJSONObject("_i").remove("sfa_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(_id,key);
        }

    }

}
