/*
 * Dialog button handler that only dismisses the dialog, so nothing typed into it is applied.
 */
package com.pelsazo.ds;

import android.content.DialogInterface;

    class TuihuoCancelListener implements DialogInterface.OnClickListener {
        final BindObjView owner;

        TuihuoCancelListener(BindObjView view) {
            this.owner = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
