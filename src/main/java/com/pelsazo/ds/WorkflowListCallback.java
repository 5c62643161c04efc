/*
 * Handles the workflow list reply: when "ok" is 1 it inflates a selection layout, fills its
 * spinner with each workflow's "name" and shows a dialog. The spinner and memo listeners write
 * "workflow_id" and "memo" into one shared JSONObject. The confirm button sends these values with
 * the item's two id parts to start the workflow, and ExecuteWorkflowCallback handles that reply.
 * Any other "ok" value shows nothing.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.SelectworkflowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

class WorkflowListCallback implements Function1<JSONObject, Unit> {

    final WorkflowButtonClickListener buttonListener;

    WorkflowListCallback(WorkflowButtonClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public Unit invoke(JSONObject ret) {
        // optInt yields 0 when "ok" is absent, so such a reply is treated as a failure.
        if (ret.optInt("ok") == 1) {
            final SelectworkflowBinding swBinding = SelectworkflowBinding.bind(
                    buttonListener.swin.getLayoutInflater().inflate(R.layout.selectworkflow, null)
            );

            final JSONArray data = ret.optJSONArray("data");
            // One label per workflow, in array order, so spinner positions line up with array
            // indexes.
            String[] mstr = new String[data.length()];
            if (data.length() > 0) {
                mstr = new String[data.length()];
                try {
                    for (int i = 0; i < data.length(); i++) {
                        mstr[i] = data.optJSONObject(i).optString("name");
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            // Shared by both listeners and the confirm handler; fields not yet set read as ""
            // through optString when confirm is pressed.
            JSONObject ret2 = new JSONObject();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(buttonListener.swin, android.R.layout.simple_spinner_item, mstr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            swBinding.spinner.setAdapter(adapter);
            swBinding.spinner.setOnItemSelectedListener(new WorkflowItemSelectedListener(this, ret2, data));
            swBinding.memo.addTextChangedListener(new MemoTextWatcher(this, ret2));

            AlertDialog.Builder adBuilder_del = new AlertDialog.Builder(buttonListener.swin);
            adBuilder_del.setTitle("启用业务流");
            adBuilder_del.setView(swBinding.getRoot());
            final ObjListItem ditem = buttonListener.dat;
            final Activity swin = buttonListener.swin;
            final WorkflowListCallback outer = this;
            adBuilder_del.setPositiveButton("确定", (dialog, which) -> {
                try {
                    // "_id" is split on "|" and parts 0 and 1 are sent separately, e.g. "12|34"
                    // gives "12" and "34"; an "_id" with no "|" throws on index 1, the catch below
                    // handles it, and no request is sent.
                    apiDS.funworkflow_exec_work(ditem.getD().optString("_id").split("\\|")[0], ditem.getD().optString("_id").split("\\|")[1],
                            ret2.optString("workflow_id"), "", "", ret2.optString("memo"))
                            .activity(swin)
                            .ok(new ExecuteWorkflowCallback(outer, swin));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            // Cancel only closes the dialog and sends nothing.
            adBuilder_del.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            adBuilder_del.show();
        }
        return null;
    }
}
