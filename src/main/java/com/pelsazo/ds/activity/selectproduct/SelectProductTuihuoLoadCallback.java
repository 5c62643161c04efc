/*
 * Receives the loaded category JSON as a Kotlin one-argument function and runs
 * SelectProductTuihuoShowDialog on SelectProduct_tuihuo's UI thread, where dialog and view work
 * must happen.
 */
package com.pelsazo.ds.activity.selectproduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

class SelectProductTuihuoLoadCallback implements Function1<JSONObject, Unit> {
    final SelectProduct_tuihuo activity;

    SelectProductTuihuoLoadCallback(SelectProduct_tuihuo a) {
        activity = a;
    }

    @Override
    public Unit invoke(JSONObject json) {
        activity.runOnUiThread(new SelectProductTuihuoShowDialog(this, json));

        return null;
    }
}
