package com.pelsazo.ds.activity.selectproduct;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.PgDef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product picker of a return note's detail ("tuihuomingxi"): rows count "rnum" at "rprice", their
 * "rsum" adding up to a libreturn note's money, as the product_tuihuo edit page keeps it.
 */
public class SelectProduct_tuihuo extends SelectProduct {

    @Override
    Function1<JSONObject, Unit> classCallback() {
        return new SelectProductTuihuoLoadCallback(this);
    }

    @Override
    JSONObject row(JSONObject p) throws JSONException {
        return product(p, "pid").put("rprice", p.optString("price")).put("rnum", 1);
    }

    @Override
    String countKey() {
        return "rnum";
    }

    @Override
    void recount(JSONObject r) throws JSONException {
        r.put("rsum", num(r, "rprice") * num(r, "rnum"));
    }

    @Override
    void totals(JSONObject u, JSONArray rows) throws JSONException {
        double money = 0;
        for (int i = 0; i < rows.length(); i++) money += num(rows.getJSONObject(i), "rsum");
        if (pjson.optString("_id").split("\\|")[0].equals("libreturn")) u.put("money", money);
    }

    @Override
    PgDef editPage() {
        return PageManage.product_tuihuo;
    }
}
