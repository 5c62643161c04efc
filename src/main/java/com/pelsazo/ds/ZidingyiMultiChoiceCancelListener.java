/*
 * Dialog button handler that only dismisses the dialog; it touches neither the checked flags nor
 * the item's stored values.
 */
package com.pelsazo.ds;

import android.content.DialogInterface;

    class ZidingyiMultiChoiceCancelListener implements DialogInterface.OnClickListener {
        final BindObjView owner;

        ZidingyiMultiChoiceCancelListener(BindObjView view) {
            this.owner = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
