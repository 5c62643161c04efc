/*
 * Builds the single-choice category dialog for SelectProduct_tuihuo. It prepends a placeholder
 * entry (empty id, name 空) to the objects of json's "list", uses each entry's name as a choice,
 * and preselects the one that equals the type view's current text. j2 and items go to
 * SelectProductTuihuoItemListener together, so a chosen position maps to an id.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.support.v7.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class SelectProductTuihuoShowDialog implements Runnable {
    final SelectProductTuihuoLoadCallback callback;
    final JSONObject json;

    SelectProductTuihuoShowDialog(SelectProductTuihuoLoadCallback c, JSONObject j) {
        callback = c;
        json = j;
    }

    @Override
    public void run() {
        try {
            JSONArray j2 = new JSONArray();
            JSONObject tmp = new JSONObject();
            tmp.put("id", "");
            tmp.put("nm", "空");
            j2.put(tmp);

            // A JSON without "list" yields null here; length() then throws, and the catch prints
            // the trace, so no dialog appears.
            JSONArray jsonArray = json.optJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) j2.put(jsonArray.optJSONObject(i));

            String[] items = new String[j2.length()];
            int index = -1;
            for (int i = 0; i < j2.length(); i++) {
                JSONObject vv = j2.optJSONObject(i);
                items[i] = vv.optString("nm");
                // The last equal name wins. Type "B" over list names A and B makes items 空, A, B
                // and index 2. Without a match, index stays -1 and no item is checked.
                if (callback.activity.v.type.getText().toString().equals(vv.optString("nm"))) index = i;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity);
            builder.setTitle("分类");
            builder.setSingleChoiceItems(items, index, new SelectProductTuihuoItemListener(this, j2, items));
            builder.setNegativeButton("取消", new SelectProductTuihuoCancelListener(this));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
