/*
 * Keeps the shared boo array in step with each checkbox tap, so ZidingyiMultiChoiceOkListener can
 * later read by position which options are checked.
 */
package com.pelsazo.ds;

import android.content.DialogInterface;

    class ZidingyiMultiChoiceToggleListener implements DialogInterface.OnMultiChoiceClickListener {
        final BindObjView owner;
        final boolean[] boo;

        ZidingyiMultiChoiceToggleListener(BindObjView view, boolean[] boo) {
            this.owner = view;
            this.boo = boo;
        }

        @Override
        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            boo[which] = isChecked;
        }
    }
