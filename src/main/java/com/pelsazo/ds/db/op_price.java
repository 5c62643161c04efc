/*
 * Serves price records. MakeViewCode lists a price header, the fields of vdef's view and, for
 * approvers, the confirm log, while GetList_O colours rows by _d.confirm. Editing cu_id clears
 * op_id and con_id. ReadPower raises a zero read power to 1 when the record's _i.shenpiren is 1,
 * and BeforeView prepares records whose id number is below 1.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_price extends db_base {

    @Override
    public void init(Activity act) {
        super.init(act);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {


        this.lve = lve;
        JSONObject pjson = DsClass.getActParamJson(swin);

        try {
            // Loadvdef must run before vdef is read.
            Loadvdef();
            String view = vdef.optString("view");
            // A missing or zero power.s_pprice counts as no power. The pattern then removes
            // pre_profit together with its trailing comma, so "a,pre_profit,b" becomes "a,b" and
            // "a;pre_profit" becomes "a;".
            JSONObject session = DsClass.getInst().d.optJSONObject("session");

            // Without the s_pprice power, the profit field is hidden, wherever it stands in the list.
            if (session.optJSONObject("power").optInt("s_pprice") == 0)
                view = view.replaceAll("\\bpre_profit(,|(?=;|$))", "");
            String id = pjson.optString("_id");
            // These lookups run only after the has(id) check; _i and _d may be missing.
            if (DsClass.getInst().d.getJSONObject("ds").has(id)) {
                // _v is required here, so a record without it throws and the whole view is skipped
                // by the catch below.
                JSONObject _v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_v");
                JSONObject _i = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).optJSONObject("_i");
                JSONObject _d = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).optJSONObject("_d");
                AddWarning(id);
                // A null _d gives an empty confirm: price "5" and title "T" give
                // "price=5;title=T;confirm=".
                AddBindObj("listobj_price", "price=" + _v.getString("price") + ";title=" + _v.optString("title") + ";confirm=" + (_d == null ? "" : _d.optString("confirm")), "", "", "");

                addAllFieldView(view);

                if (power_class.ispow("s_approve_price")) {
                    AddFieldView("confirm");
                    addConfirmLog(id);
                }

                addAllSubTable();
                AddAppendixAndPicView();

                // When the id is not in ds, nothing at all is added to the list.
                AddBindObj("end", "", "", "", "");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public JSONObject GetList_O(String key) {
        JSONObject try_res = new JSONObject();
        try {
            JSONObject temp_v = DsClass.getInst().d.getJSONObject("ds").getJSONObject(key);
            // A record without _d throws and returns the empty object; the colour mapping is the
            // same as in op_pay_plan.
            JSONObject _d = temp_v.getJSONObject("_d");
            switch (_d.optString("confirm")) {
                case "1":
                    try_res.put("stc1", "rectangle_grey");
                    break;
                case "2":
                    try_res.put("stc1", "rectangle_green");
                    break;
                case "3":
                    try_res.put("stc1", "rectangle_red");
                    break;
                case "4":
                    try_res.put("stc1", "rectangle_blue");
                    break;

                default:
                    try_res.put("stc1", "rectangle_grey");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return try_res;
    }

    @Override
    public void OnEditFunc(String id, String name) {
        if ("cu_id".equals(name)) {
            try {
                JSONObject editjson = DsClass.getInst().d.optJSONObject("ds").optJSONObject(id);
                // Changing cu_id drops op_id and con_id from _i before the server call; for a
                // missing record the exception is only logged.
                if (!editjson.isNull("_i")) {
                    editjson.optJSONObject("_i").remove("op_id");
                    editjson.optJSONObject("_i").remove("con_id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            OnEditGetServer(id, name);
        }
    }

    /**
     * 基础权限为0且该价格申请的shenpiren为1时，返回读权限1
     */
    @Override
    public int ReadPower(String id) {
        try {
            // The base read power is kept unless it is 0 and _i.shenpiren is 1; any exception
            // returns 0.
            Integer readpower = super.ReadPower(id);
            JSONObject session = DsClass.getInst().d;

            if (session.getJSONObject("ds").has(id) && session.getJSONObject("ds")
                    .getJSONObject(id).has("_i")) {
                JSONObject _i = session.getJSONObject("ds")
                        .getJSONObject(id).getJSONObject("_i");
                if (readpower == 0 && Integer.valueOf(_i.getInt("shenpiren")) == 1) {
                    readpower = 1;
                }
            }
            return readpower;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void BeforeView(String id) throws Exception {
        // Only a number below 1 after '|' triggers this, as in "dt_price|0". "dt_price|7" does
        // nothing, and a non-numeric part throws NumberFormatException.
        if (Integer.parseInt(id.split("\\|")[1]) < 1) {
            if (DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").has("price_no")) {
                JSONObject price_no = DsClass.getInst().d.getJSONObject("p").getJSONObject("kv").getJSONObject("price_no");
                // Both start and time_ok must be 1 for the shared number field to switch to 日期输入
                // input with fsv "1"; setYuzhi runs either way.
                if (price_no.optInt("start") == 1 && price_no.optInt("time_ok") == 1) {
                    DsClass.getInst().d.getJSONObject("p").getJSONObject("db")
                            .getJSONObject("dt_price").getJSONObject("fs")
                            .getJSONObject("number").put("fs", "日期输入").put("fsv", "1");

                }
            }
            setYuzhi(id);
        }
    }
}
