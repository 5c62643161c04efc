package com.pelsazo.ds.activity.selectproduct;

import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.PgDef;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Product picker of an action record (tx_action, field "contract"): rows as in a document detail,
 * edited on the txactionproduct page; the action has no total to follow.
 */
public class SelectProductTxAction extends SelectProduct {

    @Override
    Function1<JSONObject, Unit> classCallback() {
        return new SelectProductTxActionLoadCallback(this);
    }

    @Override
    void totals(JSONObject u, JSONArray rows) {
    }

    @Override
    PgDef editPage() {
        return PageManage.txactionproduct;
    }
}
