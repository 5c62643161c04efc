/*
 * Lists the picking orders whose ids arrive in the "ids" parameter. init loads the "libout" table
 * definition through Loaddb and closes the activity with a toast if that fails. makedata loads
 * each order's record, fills every field named in the definition's "list" template, and adds a
 * clickable row that opens "view" for that record.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_jianhuo_selected extends base_xm {


    @Override
    public void init(Activity act) {
        super.init(act);
        useDN = false;
        useUP = false;
        dtname="libout";
        // makedata relies on db, so the activity closes immediately when the definition cannot be
        // loaded.
        if(!Loaddb(dtname))
        {
            Toast.makeText(act,"\u5217\u8868\u8c03\u7528\u63a5\u53e3\u672a\u5236\u5b9a\uff1adb.java\u4e2d\u914d\u7f6e",Toast.LENGTH_LONG).show();
            act.finish();
        }
    }

    @Override
    public void InitDsParam(JSONObject pjson) throws JSONException {

    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lve) throws Exception {
        JSONObject pjson = DsClass.getActParamJson(swin);
        JSONArray arr=new JSONArray(pjson.optString("ids"));

        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj=db.GetList_O("libout|"+arr.optString(i));
            // The "list" template maps output field names to patterns; SynthesisStr renders each
            // pattern against the record key "libout|<id>".
            JSONObject listobj=db.vdef.getJSONObject("list");
            JSONArray names=listobj.names();
            for (int j = 0; j < names.length(); j++) {
                obj.put(names.optString(j), BaseUtil.SynthesisStr("libout|"+arr.optString(i),listobj.optString(names.optString(j)))) ;
            }
            obj.put("id",arr.optString(i));
            obj.put("_objname","list");
            // Each row keeps the bare id and _objname "list", and is clickable, opening "view"
            // with _id set to the full record key.
            lve.add(new ObjListItem("databox2",true,obj,"view","_id=libout|"+arr.optString(i),""));
        }
        lve.update();
    }


    @Override
    public void initbar(ListToolbarView tb) {


        tb.setTitle("\u5df2\u9009\u51fa\u5e93\u5355(\u672a\u51fa\u5e93)");

    }
}
