/*
 * Shows SelectProductTxAction's single-choice category dialog. It starts with a placeholder entry
 * (empty id, name 无产品分类), then appends each object of json's "list" and turns the names into
 * choices. The entry whose name equals the type view's text is preselected.
 * SelectProductTxActionItemListener receives j2 and items together to map a click back to an id.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.support.v7.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class SelectProductTxActionShowDialog implements Runnable {
    final SelectProductTxActionLoadCallback callback;
    final JSONObject json;

    SelectProductTxActionShowDialog(SelectProductTxActionLoadCallback c, JSONObject j) {
        callback = c;
        json = j;
    }

    @Override
    public void run() {
        try {
            JSONArray j2 = new JSONArray();
            JSONObject tmp = new JSONObject();
            tmp.put("id", "");
            tmp.put("nm", "无产品分类");
            j2.put(tmp);

            // Without a "list" key this is null; length() throws, and the catch prints it, so no
            // dialog is shown.
            JSONArray jsonArray = json.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) j2.put(jsonArray.optJSONObject(i));

            String[] items = new String[j2.length()];
            int index = -1;
            for (int i = 0; i < j2.length(); i++) {
                JSONObject vv = j2.optJSONObject(i);
                items[i] = vv.optString("nm");
                // The last match wins: type "A" over names A and B gives index 1. The item
                // listener clears the text for the placeholder, so it is not preselected
                // afterwards and index stays -1 with nothing checked.
                if (callback.activity.v.type.getText().toString().equals(vv.optString("nm"))) index = i;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity);
            builder.setTitle("分类");
            builder.setSingleChoiceItems(items, index, new SelectProductTxActionItemListener(this, j2, items));
            builder.setNegativeButton("取消", new SelectProductTxActionCancelListener(this));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
