/*
 * Builds the screens for dt_gathering records kept in the shared "ds" JSON under each record id.
 * GetList_O turns a record's "_v", "_i" and "_d" sections into the style and text keys of a list
 * row, and MakeViewCode lays out the detail view from the same sections. BeforeView rewrites the
 * table's shared edit field list and, for project records, the cu_id picker definition. The
 * "moneysetup" power is checked in both BeforeView and MakeViewCode, so money_type and money_rate
 * appear in the edit list and the view only when it is held. Editing cu_id clears the record's
 * co_id before the server is asked for values, and holders of "s_finance" get read power 2.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DateUtil;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_gathering extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public JSONObject GetList_O(String id) {
        // Every value is read inside one try block; a missing record, "_v", "_i" or "_d" throws
        // before any put, so the row comes back empty.
        JSONObject lr = new JSONObject();
        JSONObject dsa2;
        JSONObject i;
        JSONObject v;
        JSONObject d;
        try {
            dsa2 = DsClass.getInst().d.getJSONObject("ds");
            JSONObject dsa3 = dsa2.getJSONObject(id);
            v = dsa3.getJSONObject("_v");
            i = dsa3.getJSONObject("_i");
            d = dsa3.getJSONObject("_d");
            // Only statuses "1", "2" and "3" set stc1; any other value, or none, leaves the key
            // out of the row.
            if (d.optString("status").equals("1")) {
                lr.put("stc1", "rectangle_green");
            } else if (d.optString("status").equals("2")) {
                lr.put("stc1", "rectangle_red");
            } else if (d.optString("status").equals("3")) {
                lr.put("stc1", "rectangle_grey");
            }
            lr.put("_id", d.optString("_id"));
            lr.put("money", v.optString("money"));
            // cu_id comes from "_i", while money, co_id, date and who come from "_v".
            lr.put("cu_id",i.optString("cu_id"));
            lr.put("co_id",v.optString("co_id"));

            lr.put("date",v.optString("date"));

            // dt takes the "_d" date, not the "_v" one stored under date; a non-empty value X
            // becomes X followed by DateUtil.date2cn(X) in parentheses, and an empty one stays
            // empty.
            String dt = d.optString("date");
            if(!dt.equals(""))
                dt+="("+ DateUtil.date2cn(dt)+")";
            lr.put("dt",dt);
            lr.put("who",v.optString("who"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lr;
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> view) throws Exception {
        lve = view;
        // 操作页面参数
        DsClass.getActPara(swin);
        // If "_id" or any section is missing, v, i and d stay empty JSON objects and id may stay
        // null, yet the layout below still runs on them.
        JSONObject actsp = DsClass.getActParamJson(swin);
        JSONObject v = new JSONObject();
        JSONObject i = new JSONObject();
        JSONObject d = new JSONObject();
        String id = null;
        try {
            id = actsp.getString("_id");
            v = DsClass.getInst().d.getJSONObject("ds")
                    .getJSONObject(id).getJSONObject("_v");
            i = DsClass.getInst().d.getJSONObject("ds")
                    .getJSONObject(id).getJSONObject("_i");
            d = DsClass.getInst().d.getJSONObject("ds")
                    .getJSONObject(id).getJSONObject("_d");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AddWarning(id);

        // optString gives an empty string for a missing status, which keeps the "black" icon with
        // no colour, as does any status other than 1, 2 or 3; status 3 picks the bell icon but
        // also leaves the colour empty.
        String status = d.optString("status");
        String scolor = "";
        try {
            String icon_name = "black";
            if (status.equals("1")) {
                icon_name = "icon_selected";
                scolor = "#2b590c";
            } else if (status.equals("2")) {
                icon_name = "icon_arrow_right";
                scolor = "#3f9bd5";
            } else if (status.equals("3")) {
                icon_name = "icon_bell";
            }
            // getString throws when "_v" has no money; the catch then skips the header entry while
            // the rest of the layout is still added.
            AddBindObj("basetext_icon","name="+v.getString("money")+";icon="+icon_name+";color="+scolor,"","","");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Same power check as BeforeView, so the two currency fields appear here only when they
        // are also in the edit list.
        if(power_class.ispow("moneysetup")){
            AddFieldsDump(id, "autonewlinelayout",
                    "autonewlinelayout_view", "", "",
                    "money_type,money_rate,", "", "", "");
        }
        AddFieldsDump(id, "autonewlinelayout",
                "autonewlinelayout_view", "", "", "who,date,", "", "", "");
        AddFieldView("cu_id");

        AddFieldView("co_id");
        AddFieldView("serial");

        AddFieldView("money_memo");
        AddFieldView("principal");
        AddFieldView("ctype");
        AddFieldView("memo");

        AddBindObj("end", "", "", "", "");


    }

    @Override
    public void BeforeView(String id) throws Exception {

        // The list starts with a colon with nothing before it; money_type and money_rate sit next
        // to each other so the single replace below can cut them out as one substring.
        String fd = ":cu_id,co_id,date,serial,money,money_type,money_rate,money_memo,status,who,principal,ctype,memo";

        if(!power_class.ispow("moneysetup"))
            fd = fd.replace("money_type,money_rate,","");

        // The result goes into the shared dt_gathering definition, and because fd is rebuilt from
        // the full list on each call, a trimmed list never carries over to a later call with the
        // power held.
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                .getJSONObject("dt_gathering").getJSONObject("def")
                .getJSONObject("edit").put("e1", fd);

        JSONObject _u = DsClass.getInst().SafeGetJson("ds," + id + ",_u");
        // The cu_id field definition is switched only when "_u" holds a prj_id above zero; a
        // missing or zero prj_id leaves it as it stands.
        if (_u.has("prj_id")) {
            if (_u.optInt("prj_id") > 0) {//属于特定项目组

                //客户只能选项目参与的
                DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                        .getJSONObject("dt_gathering").getJSONObject("fs")
                        .getJSONObject("cu_id").put("fs", "二级关联").put("fsv", "customer:id,m_name");


            }
        }

    }

    @Override
    public void OnEditFunc(String ds_id, String field) {

        // Only a cu_id edit reacts; co_id is dropped from the record's "_i" so it no longer
        // carries the value chosen under the previous customer.
        if (field.equals("cu_id")) {
            try {
                JSONObject dsp = DsClass.getInst().d.optJSONObject("ds");
                JSONObject ts = dsp.optJSONObject(ds_id);

                if (!ts.isNull("_i"))
                    ts.optJSONObject("_i").remove("co_id");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs even when the removal failed, for example when the record is missing and ts is
            // null, because the catch only logs.
            OnEditGetServer(ds_id, field);
        }

    }

    @Override
    public int ReadPower(String tablename) {

        // The base value is computed first and returned only when the user lacks "s_finance".
        int powval = super.ReadPower(tablename);

        if(power_class.ispow("s_finance")){

            return 2;
        }

        return powval;
    }
}
