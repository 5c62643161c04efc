package com.pelsazo.ds;

import android.content.DialogInterface;

    /**
     * Button handler that closes the dialog and changes no data.
     */
    class ZidingyiChoiceCancelListener implements DialogInterface.OnClickListener {
        final BindObjView this$0;

        ZidingyiChoiceCancelListener(BindObjView view) {
            this.this$0 = view;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
