/*
 * Closes the category dialog from SelectProductShowDialog on its negative button, changing neither
 * the type view nor the search.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.content.DialogInterface;

class SelectProductCancelListener implements DialogInterface.OnClickListener {
    final SelectProductShowDialog runnable;

    SelectProductCancelListener(SelectProductShowDialog r) {
        runnable = r;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
