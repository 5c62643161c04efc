/*
 * Dialog button handler that only dismisses the dialog, leaving the item's stored field values
 * unchanged.
 */
package com.pelsazo.ds;

import android.content.DialogInterface;

    class ZidingyiChoiceCancelListener implements DialogInterface.OnClickListener {
        final BindObjView owner;

        ZidingyiChoiceCancelListener(BindObjView view) {
            this.owner = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
