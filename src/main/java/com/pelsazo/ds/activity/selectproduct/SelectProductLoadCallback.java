/*
 * Receives the loaded category JSON as a Kotlin one-argument function and posts
 * SelectProductShowDialog to the activity's UI thread, where the dialog must be built.
 */
package com.pelsazo.ds.activity.selectproduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

class SelectProductLoadCallback implements Function1<JSONObject, Unit> {
    final SelectProduct activity;

    SelectProductLoadCallback(SelectProduct a) {
        activity = a;
    }

    @Override
    public Unit invoke(JSONObject json) {
        activity.runOnUiThread(new SelectProductShowDialog(this, json));

        return null;
    }
}
