/*
 * Receives the loaded category JSON as a Kotlin one-argument function and passes it to
 * SelectProductTxActionShowDialog on SelectProductTxAction's UI thread, where the dialog must be
 * created.
 */
package com.pelsazo.ds.activity.selectproduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

class SelectProductTxActionLoadCallback implements Function1<JSONObject, Unit> {
    final SelectProductTxAction activity;

    SelectProductTxActionLoadCallback(SelectProductTxAction a) {
        activity = a;
    }

    @Override
    public Unit invoke(JSONObject json) {
        activity.runOnUiThread(new SelectProductTxActionShowDialog(this, json));

        return null;
    }
}
