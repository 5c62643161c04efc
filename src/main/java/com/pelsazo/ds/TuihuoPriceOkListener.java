/*
 * Applies a unit price typed into a dialog to a return product row. It sets the price field,
 * recomputes the total as quantity times price, rounds it with BaseUtil.decimalFormat to the num_n
 * session setting, and then passes the updated binding and item to owner.getXmProductData_tuihuo.
 */
package com.pelsazo.ds;

import android.content.DialogInterface;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.hyquick.databinding.ObjAlertdialogBinding;
import com.pelsazo.hyquick.databinding.ObjXmProductTuihuoBinding;

    class TuihuoPriceOkListener implements DialogInterface.OnClickListener {
        final BindObjView owner;
        final ObjAlertdialogBinding alertdialogBinding;
        final ObjXmProductTuihuoBinding productBinding;
        final ObjListItem dat;

        TuihuoPriceOkListener(BindObjView view, ObjAlertdialogBinding alertdialogBinding, ObjXmProductTuihuoBinding productBinding,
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
                    // Empty or negative input leaves the row as it is. Text that is not a number,
                    // in the dialog or in the quantity field, throws NumberFormatException, which
                    // is only logged, and the dialog still closes.
                    if (Double.parseDouble(msg.toString()) >= 0) {
                        productBinding.rprice.setText(msg);
                        // For example, quantity 3 and price 2.5 give "7.5" before rounding.
                        String a = "" + Double.parseDouble(productBinding.rnum.getText().toString()) * Double.parseDouble(productBinding.rprice.getText().toString());
                        productBinding.rsum.setText(BaseUtil.decimalFormat(BaseUtil.getInt_Session_property("num_n"), a));
                        owner.getXmProductData_tuihuo(productBinding, dat);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.cancel();
        }
    }
