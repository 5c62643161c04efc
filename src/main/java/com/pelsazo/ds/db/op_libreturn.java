/*
 * Shows the detail view for a record cached under ds.<_id>, with an approval log for users who
 * have s_approve_libreturn, and clears co_id when cu_id is edited. MakeViewCode reads the record's
 * _v and _i objects with empty fallbacks and adds a listobj_libreturn header, the fields from the
 * base vdef view, the log rows, sub-tables, attachments and an end marker, each step guarded so
 * that one failure doesn't stop the rest. OnEditFunc acts only on cu_id and calls OnEditGetServer
 * after dropping the cached co_id.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;

import org.json.JSONArray;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_libreturn extends db_base {


    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {

        this.lve = lve;

        // vdef and pjson here are base class fields, not locals.
        String vdeflabs = vdef.optString("view");

        String id = pjson.optString("_id");

        try {
            AddWarning(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Start as empty objects so the header below is still built, with empty values, if either
        // lookup fails.
        JSONObject cacher_v = new JSONObject();
        JSONObject cacher_i = new JSONObject();
        try {
            cacher_v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cacher_i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_i");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header is ';'-separated key=value pairs; optString turns missing status, subject,
        // money or confirm into empty values.
        AddBindObj("listobj_libreturn", "status=" + cacher_v.optString("status") + ";titlecn=主题;subject=" + cacher_v.optString("subject") + ";money=" + cacher_v.optString("money") + ";confirm=" + cacher_i.optString("confirm"), "", "", "");


        addAllFieldView(vdeflabs);

        try {
            if (power_class.ispow("s_approve_libreturn")) {   //审核权限
                AddBindObj("0icon_text","icon=daishenpi;text=审批记录;text_size=m;icon_size=b","","","");
                // Each cfm_log element is read as an array whose first two strings fill the
                // timeline's two lines; a shorter or non-array element throws, which ends the loop
                // through the catch and keeps the rows already added.
                JSONArray alreadylist = DsClass.getInst().SafeGetJsonArray("ds,"+id+",_d,cfm_log");
                for (int i = 0; i < alreadylist.length(); i++) {
                    lve.add(new ObjListItem("0timeline", false, (new JSONObject().put("first_line", alreadylist.getJSONArray(i).getString(0)).put("second_line", alreadylist.getJSONArray(i).getString(1))), "", "", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            addAllSubTable();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AddAppendixAndPicView();

        AddBindObj("end", "", "", "", "");

    }

    @Override
    public void OnEditFunc(final String reid, final String namestr) {
        if (namestr.equals("cu_id")) {
            try {
                // If ds or the record is missing, this throws and the catch skips the removal, but
                // OnEditGetServer below still runs.
                JSONObject json5 = DsClass.getInst().d.optJSONObject("ds").optJSONObject(reid);
                if (!json5.isNull("_i")) {
                    // The cached co_id is removed before the server request made for the new
                    // cu_id.
                    json5.optJSONObject("_i").remove("co_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            OnEditGetServer(reid, namestr);

        }
    }

    @Override
    public void BeforeView(String viewobj) throws Exception {
        super.BeforeView(viewobj);
    }
}
