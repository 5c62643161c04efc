package com.pelsazo.ds.activity.selectproduct;

import android.support.v7.widget.RecyclerView;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.PgDef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product picker of an outbound note's detail ("chukudanmingxi"): rows count "nout", edited on the
 * product2 page; the note has no total to follow.
 */
public class SelectProduct2 extends SelectProduct {

    @Override
    Function1<JSONObject, Unit> classCallback() {
        return new SelectProduct2LoadCallback(this);
    }

    @Override
    JSONObject row(JSONObject p) throws JSONException {
        return product(p, "pid").put("nout", 1);
    }

    @Override
    String countKey() {
        return "nout";
    }

    @Override
    void recount(JSONObject r) throws JSONException {
        r.put("amount", r.optString("nout"));
    }

    @Override
    void totals(JSONObject u, JSONArray rows) {
    }

    @Override
    PgDef editPage() {
        return PageManage.product2;
    }

    @Override
    RecyclerView.Adapter selectedAdapter(JSONArray shown) {
        SelectedListAdapter2 a = new SelectedListAdapter2(this, shown);
        a.setOnItemClickListener((view, r) -> edit(r));
        return a;
    }
}
