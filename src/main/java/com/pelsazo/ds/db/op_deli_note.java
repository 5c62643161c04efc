/*
 * Customizes db_base for delivery notes. BeforeView trims the edit, view and dump field lists in
 * the shared dt_deli_note definition according to the user's permissions. MakeViewCode then builds
 * the view from the view list and the stored dump list, so it shows the trimmed lists only when
 * BeforeView has run first. The activity parameters are captured once, in init.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_deli_note extends db_base{
    /**
     * Holds the activity parameters parsed at init. MakeViewCode takes the record id from its
     * "_id".
     */
    public JSONObject pjson;
    @Override
    public void init(Activity activity){
        super.init(activity);
        pjson = DsClass.getActParamJson(swin);
    }
    @Override
    public void OnEditFunc(String idx,String name) {
        if(name.equals("cu_id")) {
            try {
                JSONObject dsitem = DsClass.getInst().d.optJSONObject("ds").optJSONObject(idx);
                if(!dsitem.isNull("_i"))
                    dsitem.optJSONObject("_i").remove("co_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(idx,name);
        }
    }
    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> ex)throws Exception {
        this.lve = ex;

        Loadvdef();
        String svdef = vdef.optString("view");

        AddWarning(pjson.optString("_id"));

        String id=pjson.getString("_id");
        JSONObject vj1 = DsClass.getInst().d.getJSONObject("ds").optJSONObject(id).optJSONObject("_v");
        JSONObject jd = DsClass.getInst().d.getJSONObject("ds").optJSONObject(id).optJSONObject("_d");
        JSONObject ji = DsClass.getInst().d.getJSONObject("ds").optJSONObject(id).optJSONObject("_i");
        AddBindObj("basetext", "name=" + vj1.getString("p_id"), "", "", "");
        addAllFieldView(svdef);
        String fsfl=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_deli_note")
                .getJSONObject("def").optString("dump");
        AddFieldsDump(id, "autonewlinelayout87", "autonewlinelayout_view", "其他", "",
                fsfl,
                "", "", "");
        AddFieldView("plan");
        AddBindObj("end", "", "", "", "");

    }
    @Override
    public void BeforeView(String idx)throws Exception
    {
        String edit=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_deli_note")
                .getJSONObject("def").getJSONObject("edit").getString("e1");
        String view=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_deli_note")
                .getJSONObject("def").getString("view");
        String dump=DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_deli_note")
                .getJSONObject("def").getString("dump");
        if(!power_class.ispow("s_pprice")) {

            edit=edit.replace(",costprice","");
            view=view.replace(",costprice","");

        }
        if(!power_class.ispow("s_product_tax")) {

            edit=edit.replace(",tax_money","");
            dump=dump.replace(",tax_money","");

        }
        if(!power_class.ispow("s_order")) {

            edit=":;";
        }
        if(!power_class.ispow("moneysetup")) {
            edit=edit.replace(",money_type,money_rate","");
            view=view.replace(",money_type,money_rate","");

        }


        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_deli_note")
                .getJSONObject("def").put("dump",dump);
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_deli_note")
                .getJSONObject("def").getJSONObject("edit").put("e1", edit);
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_deli_note")
                .getJSONObject("def").put("view", view);
    }
}
