/*
 * Closes the category dialog from SelectProductTxActionShowDialog when its negative button is
 * pressed, leaving the type view, its tag and the search as they were.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.content.DialogInterface;

class SelectProductTxActionCancelListener implements DialogInterface.OnClickListener {
    final SelectProductTxActionShowDialog runnable;

    SelectProductTxActionCancelListener(SelectProductTxActionShowDialog r) {
        runnable = r;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
