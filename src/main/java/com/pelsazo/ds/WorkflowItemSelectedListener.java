/*
 * Records the spinner's choice: on each selection it copies the "id" of the matching entry in the
 * server's workflow array into the shared JSONObject's "workflow_id", which the dialog's confirm
 * button later sends.
 */
package com.pelsazo.ds;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONObject;

class WorkflowItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    final WorkflowListCallback callback;
    final JSONObject ret;
    final JSONArray data;

    WorkflowItemSelectedListener(WorkflowListCallback callback, JSONObject ret, JSONArray data) {
        this.callback = callback;
        this.ret = ret;
        this.data = data;
    }

    public void onItemSelected(AdapterView<?> _parent,
                               View _childview,
                               int _ind,
                               long _id) {
        try {
            // The spinner position equals the array index because the spinner labels are built
            // from the same array in the same order. Any failure here, such as no object at that
            // index, is swallowed and leaves the earlier id in place.
            ret.put("workflow_id",
                    data.optJSONObject(_ind).optString("id"));
        } catch (Exception ee) {
            // ignore
        }
    }

    public void onNothingSelected(AdapterView<?> _parent) {
        // no-op
    }
}
