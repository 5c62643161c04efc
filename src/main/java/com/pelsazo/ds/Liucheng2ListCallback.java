/*
 * Builds and shows the workflow start dialog from the workflow list reply. Names from data fill a
 * spinner, and the spinner and the memo field write workflow_id and memo into one JSONObject, ret,
 * which the confirm button reads. Confirm sends the item's two id parts with those values to apiDS
 * and hands the reply to Liucheng2ExecCallback; cancel only closes the dialog. A reply whose ok is
 * not 1 shows nothing.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.SelectworkflowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

    class Liucheng2ListCallback implements Function1<JSONObject, Unit> {
        final Liucheng2ClickListener listener;

        Liucheng2ListCallback(Liucheng2ClickListener listener) {
            this.listener = listener;
        }

        @Override
        public Unit invoke(JSONObject json) {

            if (json.optInt("ok") == 1) {
                View childView = listener.swin.getLayoutInflater().inflate(R.layout.selectworkflow, null);
                SelectworkflowBinding binding = SelectworkflowBinding.bind(childView);
                JSONArray data = json.optJSONArray("data");
                // Labels keep the order of data, so spinner position i maps to data[i] in
                // Liucheng2ItemSelectedListener.
                String[] data1 = new String[data.length()];
                if (data.length() > 0) {

                    data1 = new String[data.length()];
                    try {
                        for (int i = 0; i < data.length(); i++) {
                            data1[i] = data.optJSONObject(i).optString("name");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Shared mutable result: the spinner listener fills workflow_id and the memo
                // watcher fills memo, and optString yields "" for a key that was never set.
                final JSONObject ret = new JSONObject();

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(listener.swin, android.R.layout.simple_spinner_item, data1);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.spinner.setAdapter(adapter);
                binding.spinner.setOnItemSelectedListener(
                        new Liucheng2ItemSelectedListener(this, ret, data));


                binding.memo.addTextChangedListener(new Liucheng2MemoWatcher(this, ret));

                AlertDialog.Builder arrb = new AlertDialog.Builder(listener.swin);
                arrb.setTitle("启用业务流");
                arrb.setView(binding.getRoot());
                ObjListItem dt = listener.dat;
                Activity swins = listener.swin;
                // Sends the first and second parts of the item's _id split on '|' ("A|B" passes
                // "A" and "B"), plus the chosen workflow and memo; the two empty strings are fixed
                // arguments.
                arrb.setPositiveButton("确定", (dialog1, which) -> {
                    try {
                        apiDS.funworkflow_exec_work(dt.getD().optString("_id").split("\\|")[0], dt.getD().optString("_id").split("\\|")[1], ret.optString("workflow_id"), "", "", ret.optString("memo"))
                                .activity(swins)
                                .ok(new Liucheng2ExecCallback(this, swins));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
                arrb.setNegativeButton("取消", (dialog1, which) -> {
                    dialog1.dismiss();
                });
                arrb.show();

            }
            return null;
        }
    }
