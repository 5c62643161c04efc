/*
 * Handles the server reply after a workflow is started: shows the reply's "msg" as a long toast,
 * then posts an "initdata" MessageEvent on the default EventBus carrying the current activity's
 * page name and parameter.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.widget.Toast;

import com.pelsazo.ds.model.PagePara;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class ExecuteWorkflowCallback implements Function1<JSONObject, Unit> {

    final WorkflowListCallback callback;
    final Activity swin;

    ExecuteWorkflowCallback(WorkflowListCallback callback, Activity swin) {
        this.callback = callback;
        this.swin = swin;
    }

    @Override
    public Unit invoke(JSONObject ret) {
        Toast.makeText(swin, ret.optString("msg"), Toast.LENGTH_LONG).show();

        final PagePara ppara = DsClass.getActPara(swin);
        // The payload joins the two with "|", e.g. page name "orders" and parameter "7" give
        // "orders|7".
        EventBus.getDefault().post(new MessageEvent("initdata",
                ppara.getPagename() + "|" + ppara.getParam()));
        return null;
    }
}
