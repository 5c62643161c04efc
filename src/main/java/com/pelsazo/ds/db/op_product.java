/*
 * Builds the screen for one product record held in the shared JSON store `DsClass.getInst().d`,
 * and flattens records into list rows. `MakeViewCode` reads the record's `_v`, `_i` and `_d`
 * sections under `ds.<_id>` and adds bound view items in display order. `BeforeView` rewrites the
 * product field definitions under `p.db.dt_product` in place, so later readers of the store see
 * the changed lists. `GetList_O` turns one record into the key/value object a list row needs.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.power_class;

import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class op_product extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);


        DefList_bindobj_name = "listobj_product";


    }


    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) throws Exception {
        this.lve = lve;

        DsClass.getActPara(swin);
        JSONObject js = DsClass.getActParamJson(swin);


        JSONObject data = new JSONObject();
        JSONObject index = new JSONObject();
        JSONObject value = new JSONObject();


        // If `_id` or any section is missing, the error is only logged. The sections not yet read
        // stay empty objects, and `_id` may stay null and is still passed on below.
        String _id = null;
        try {
            _id = js.getString("_id");

            value = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_v");
            index = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i");
            data = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If `value` is empty, `getString` throws here, so the header item is skipped.
        // `AddWarning` has already run by then.
        try {
            AddWarning(_id);

            //计细库存
            if (value.getString("ptype").equals("是")) {
                // Bind strings are `;`-separated `key=value` pairs. For example, `pro_name`
                // "Bolt", `unit` "pcs" and `status` "ok" give
                // `name=Bolt(pcs);status=...;status1=ok`.
                AddBindObj("basetext_status1", "name=" + value.getString("pro_name") + "(" + value.getString("unit") + ");status=计算库存;status1=" + value.getString("status"), "", "", "");
            } else {
                AddBindObj("basetext_status", "name=" + value.getString("pro_name") + "(" + value.getString("unit") + ");status=" + value.getString("status"), "", "", "");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The cost price column appears only for users with the `s_pprice` permission.
        if (power_class.ispow("s_pprice")) {
            AddFieldsDump(_id, "autonewlinelayout", "autonewlinelayout_view", "", "", "model,sn,price,costprice", "", "", "");
        } else {
            AddFieldsDump(_id, "autonewlinelayout", "autonewlinelayout_view", "", "", "model,sn,price", "", "", "");
        }

        AddFieldView("spec");
        // `optDouble` yields NaN for a missing `liblock_item_num`, and NaN > 0 is false. In that
        // case the locked-difference value is an empty string.
        AddBindObj("product_libnum", "_id="+_id+";cn=库存;base=" + data.optString("lnum") +  ";lib_liblock_item_diff_num="+(data.optDouble("liblock_item_num")>0? data.optString("lib_liblock_item_diff_num") :""), "", "", "");

        AddFieldView("class");
        AddFieldView("hm_shop");
        AddFieldView("manufacturer");
        AddFieldView("str_ps");

        //外币
        if (DsClass.getInst().d.optJSONObject("session").optJSONObject("power").optInt("moneysetup") == 1) {
            AddFieldView("waibi");
        }


        AddFieldsDump(_id, "autonewlinelayout", "autonewlinelayout_view", "其他", "", "weight,w_unit,pow_type,sntype,lup,ldown", "", "", "");
        AddFieldView("pic");
        AddFieldView("list_remark");
        AddFieldView("discount");
        AddFieldView("intro");
        AddFieldView("parameter");
        AddFieldView("faq");
        AddFieldView("memo");


        //ext_field
        String field_ext_str[] = DsClass.getInst().SafeGetJsonString("p,db,dt_product,def,ext_field").split(";");
        for (int i = 0; i < field_ext_str.length; i++) {
            String field_ext_str1[] = field_ext_str[i].split(":");

            if (field_ext_str1.length == 2) {
                AddBindObj("group_title", "title=" + field_ext_str1[0], "", "", "");

                String field_ext_str2[] = field_ext_str1[1].split(",");
                for (String field_name : field_ext_str2) {
                    AddFieldView(field_name);
                }
            }
        }


        AddAppendixAndPicView();


        AddBindObj("end", "", "", "", "");
    }


    @Override
    public void BeforeView(String id) throws Exception {


        // Without `s_pprice`, only the text `,costprice` and `,str_costprice` is removed from the
        // stored edit list `e1` and the view list. The results are written back into the shared
        // store.
        String edit_field_str = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_product").getJSONObject("def").getJSONObject("edit").getString("e1");
        String view_field_str = DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_product").getJSONObject("def").getString("view");


        if (!power_class.ispow("s_pprice")) {
            edit_field_str = edit_field_str.replace(",costprice", "").replace(",str_costprice", "");
            view_field_str = view_field_str.replace(",costprice", "").replace(",str_costprice", "");
        }

        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_product").getJSONObject("def").getJSONObject("edit").put("e1", edit_field_str);
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_product").getJSONObject("def").put("view", view_field_str);


        // Registers a `waibi` entry under `fs` holding its label, its strategy name and an empty
        // `fsv`.
        JSONObject waibi_js = new JSONObject();
        waibi_js.put("cn", "外币").put("fs", "多币种策略").put("fsv", "");
        DsClass.getInst().d.getJSONObject("p").getJSONObject("db").getJSONObject("dt_product").getJSONObject("fs").put("waibi", waibi_js);

    }

    @Override
    public JSONObject GetList_O(String _id) {

        // Keys added before an exception are kept, so a partly filled object can be returned.
        JSONObject o = new JSONObject();
        try {

            JSONObject index = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_i");
            JSONObject data = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_d");
            JSONObject value = DsClass.getInst().d.getJSONObject("ds").getJSONObject(_id).getJSONObject("_v");

            o.put("nm_model", value.optString("pro_name") + "  " + value.optString("model"));
            o.put("unit", value.optString("unit"));
            o.put("lnum", value.optString("lnum"));
            // The `  |  ` separators join the parts into `spec  |  batch  |  sn`. A part gets a
            // separator only when something non-empty comes before it.
            o.put("batchnum", value.optString("spec").length()>0 && value.optString("batchnum").length()>0?"  |  "+ value.optString("batchnum"):value.optString("batchnum"));
            o.put("list_remark", value.optString("list_remark"));
            o.put("sn", (value.optString("spec").length()>0 || value.optString("batchnum").length()>0) && value.optString("sn").length()>0?"  |  "+ value.optString("sn"):value.optString("sn"));
            o.put("spec", value.optString("spec"));
            o.put("pic", index.optString("pic"));

            if (value.optDouble("liblock_item_num") > 0) {
                o.put("lib_liblock_item_diff_num", value.optString("lib_liblock_item_diff_num"));
            }

            // The price is expected as `<currency> <number>`. For example, "USD 12.50" gives
            // `bizhong` "USD", `price` "12" and `xiaoshu` ".50". A number without a dot throws at
            // `[1]`; the exception is caught and the currency key is already set.
            String price = value.optString("price");
            String price1[] = price.split(" ");
            if (price1.length > 1) {

                o.put("bizhong", price1[0]);
                o.put("price", price1[1].split("\\.")[0]);
                o.put("xiaoshu", "." + price1[1].split("\\.")[1]);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;

    }





}
