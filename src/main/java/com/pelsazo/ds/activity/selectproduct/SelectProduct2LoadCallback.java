/*
 * Receives the loaded category JSON as a Kotlin one-argument function and passes it to
 * SelectProduct2ShowDialog on the activity's UI thread, where dialogs and views must be touched.
 */
package com.pelsazo.ds.activity.selectproduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

class SelectProduct2LoadCallback implements Function1<JSONObject, Unit> {
    final SelectProduct2 activity;

    SelectProduct2LoadCallback(SelectProduct2 a) {
        activity = a;
    }

    @Override
    public Unit invoke(JSONObject json) {
        activity.runOnUiThread(new SelectProduct2ShowDialog(this, json));

        return null;
    }
}
