/*
 * Handles the reply to a workflow start request. It shows the server's msg as a long toast and
 * posts an initdata MessageEvent for the current page.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.model.PagePara;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

    class Liucheng2ExecCallback implements Function1<JSONObject, Unit> {
        final Liucheng2ListCallback callback;
        final Activity swin;

        Liucheng2ExecCallback(Liucheng2ListCallback callback, Activity swin) {
            this.callback = callback;
            this.swin = swin;
        }

        @Override
        public Unit invoke(JSONObject json12) {
            Toast.makeText(swin, json12.optString("msg"), Toast.LENGTH_LONG).show();
            PagePara pp = DsClass.getActPara(swin);
            // The payload is the page name and parameter joined by '|', so page "orders" with
            // parameter "42" gives "orders|42".
            EventBus.getDefault().post(new MessageEvent("initdata", pp.getPagename() + "|" + pp.getParam()));
            return null;
        }
    }
