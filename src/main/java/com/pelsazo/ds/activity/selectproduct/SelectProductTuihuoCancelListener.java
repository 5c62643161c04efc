/*
 * Dismisses the category dialog from SelectProductTuihuoShowDialog when its negative button is
 * pressed, without touching the type view or search.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.content.DialogInterface;

class SelectProductTuihuoCancelListener implements DialogInterface.OnClickListener {
    final SelectProductTuihuoShowDialog runnable;

    SelectProductTuihuoCancelListener(SelectProductTuihuoShowDialog r) {
        runnable = r;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
