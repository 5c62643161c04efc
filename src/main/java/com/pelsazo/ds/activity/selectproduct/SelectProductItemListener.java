/*
 * Writes the category chosen in SelectProductShowDialog's dialog into the activity's type view and
 * triggers the activity's search. classes and items come from that dialog in the same order, so i
 * selects both, and index 0 is the placeholder whose id is empty.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.content.DialogInterface;

import org.json.JSONArray;

class SelectProductItemListener implements DialogInterface.OnClickListener {
    final SelectProductShowDialog runnable;
    final JSONArray classes;
    final String[] items;

    SelectProductItemListener(SelectProductShowDialog r, JSONArray c, String[] i) {
        runnable = r;
        classes = c;
        items = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.callback.activity.v.type.setTag(classes.optJSONObject(i).optString("id"));
        // Choosing the placeholder clears the text, and it searches only if the search box is
        // non-empty; any other choice always searches.
        if (i == 0) {
            runnable.callback.activity.v.type.setText("");
            if (runnable.callback.activity.v.searchEdit.getText().toString().length() > 0) {
                runnable.callback.activity.search();
            }
        } else {
            runnable.callback.activity.v.type.setText(items[i]);

            runnable.callback.activity.search();
        }

        // Single-choice clicks do not close the dialog by themselves, so it is dismissed here.
        dialogInterface.dismiss();
    }
}
