/*
 * Keeps the "memo" field of a shared JSONObject equal to the memo input's text after every change;
 * WorkflowListCallback reads that field when the dialog's confirm button is pressed.
 */
package com.pelsazo.ds;

import android.text.Editable;
import android.text.TextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

class MemoTextWatcher implements TextWatcher {

    final WorkflowListCallback callback;
    final JSONObject ret;

    MemoTextWatcher(WorkflowListCallback callback, JSONObject ret) {
        this.callback = callback;
        this.ret = ret;
    }

    public void onTextChanged(CharSequence text, int start, int before,
                              int count) {
        try {
            // put replaces the earlier value, so the object always holds the whole current text
            // rather than a history of edits.
            ret.put("memo", text.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void afterTextChanged(Editable s) {
        // no-op
    }

    public void beforeTextChanged(CharSequence text, int start, int count,
                                  int after) {
        // no-op
    }
}
