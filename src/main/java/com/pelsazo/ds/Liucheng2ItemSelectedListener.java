/*
 * Records the chosen workflow whenever the spinner selection changes. The selected position
 * indexes the same JSONArray that supplied the spinner labels, and its id is written into the
 * shared ret object that the dialog's confirm button later reads.
 */
package com.pelsazo.ds;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONObject;

    class Liucheng2ItemSelectedListener implements AdapterView.OnItemSelectedListener {
        final Liucheng2ListCallback callback;
        final JSONObject ret;
        final JSONArray data;

        Liucheng2ItemSelectedListener(Liucheng2ListCallback callback, JSONObject ret, JSONArray data) {
            this.callback = callback;
            this.ret = ret;
            this.data = data;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                // Each new selection overwrites the previous workflow_id, so only the last pick is
                // sent.
                ret.put("workflow_id", data.optJSONObject(pos).optString("id"));
            } catch (Exception e) {
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
