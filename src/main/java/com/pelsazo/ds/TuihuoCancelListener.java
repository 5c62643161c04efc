package com.pelsazo.ds;

import android.content.DialogInterface;

    /**
     * Closes the dialog only. No record field or view changes.
     */
    class TuihuoCancelListener implements DialogInterface.OnClickListener {
        final BindObjView this$0;

        TuihuoCancelListener(BindObjView view) {
            this.this$0 = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
