/*
 * Closes the category dialog from SelectProduct2ShowDialog when its negative button is pressed,
 * leaving the type view and search untouched.
 */
package com.pelsazo.ds.activity.selectproduct;

import android.content.DialogInterface;

class SelectProduct2CancelListener implements DialogInterface.OnClickListener {
    final SelectProduct2ShowDialog runnable;

    SelectProduct2CancelListener(SelectProduct2ShowDialog r) {
        runnable = r;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
