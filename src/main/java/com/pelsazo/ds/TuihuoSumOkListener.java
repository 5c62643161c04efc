/*
 * Applies a line total typed into a dialog to a return product row. It sets the total field,
 * derives the unit price as total divided by quantity, rounds it with BaseUtil.decimalFormat to
 * the num_n session setting, and then passes the updated binding and item to
 * owner.getXmProductData_tuihuo.
 */
package com.pelsazo.ds;

import android.content.DialogInterface;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.databinding.ObjAlertdialogBinding;
import com.pelsazo.hyquick.databinding.ObjXmProductTuihuoBinding;

    class TuihuoSumOkListener implements DialogInterface.OnClickListener {
        final BindObjView owner;
        final ObjAlertdialogBinding alertdialogBinding;
        final ObjXmProductTuihuoBinding productBinding;
        final ObjListItem dat;

        TuihuoSumOkListener(BindObjView view, ObjAlertdialogBinding alertdialogBinding, ObjXmProductTuihuoBinding productBinding,
                ObjListItem dat) {
            this.owner = view;
            this.alertdialogBinding = alertdialogBinding;
            this.productBinding = productBinding;
            this.dat = dat;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            String msg = alertdialogBinding.msg.getText().toString();
            try {
                if (msg.length() > 0) {
                    // Empty or negative input changes nothing; text that cannot be parsed is only
                    // logged, and the dialog still closes.
                    if (Double.parseDouble(msg.toString()) >= 0) {
                        productBinding.rsum.setText(msg);
                        // For example, total 10 and quantity 4 give "2.5" before rounding.
                        String a = "" + Double.parseDouble(productBinding.rsum.getText().toString()) / Double.parseDouble(productBinding.rnum.getText().toString());
                        productBinding.rprice.setText(BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"), a + ""));
                        owner.getXmProductData_tuihuo(productBinding, dat);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.cancel();
        }
    }
