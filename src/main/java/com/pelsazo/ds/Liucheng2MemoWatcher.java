/*
 * Copies the memo field's text into the shared ret object on every change, so the workflow
 * dialog's confirm button reads the latest memo; the other two TextWatcher callbacks do nothing.
 */
package com.pelsazo.ds;

import android.text.Editable;
import android.text.TextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

    class Liucheng2MemoWatcher implements TextWatcher {
        final Liucheng2ListCallback callback;
        final JSONObject ret;

        Liucheng2MemoWatcher(Liucheng2ListCallback callback, JSONObject ret) {
            this.callback = callback;
            this.ret = ret;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Each change overwrites memo with the full current text, not just the edited
                // part.
                ret.put("memo", s.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable edit) {

        }

    }
