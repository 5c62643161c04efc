/*
 * Writes a date picked in a DatePickerDialog to a custom date field. The date is formatted, shown
 * in the text view and stored in the item's data under both the field name and the field name plus
 * _search.
 */
package com.pelsazo.ds;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.hyquick.databinding.ObjFsEditRiqishuruBinding;

import org.json.JSONObject;

    class ZidingyiDateSetListener implements DatePickerDialog.OnDateSetListener {
        final BindObjView owner;
        final ObjFsEditRiqishuruBinding binding;
        final ObjListItem dat;
        final JSONObject field;

        ZidingyiDateSetListener(BindObjView view, ObjFsEditRiqishuruBinding binding, ObjListItem dat, JSONObject field) {
            this.owner = view;
            this.binding = binding;
            this.dat = dat;
            this.field = field;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // DatePicker months count from 0, hence month + 1; month 0 with day 5 becomes "01-05"
            // after the year, because %02d pads to two digits.
            String s = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);

            binding.riqishuru.setText(s);

            try {
                dat.getD().put(field.optString("field"), s);
                dat.getD().put(field.optString("field") + "_search", s);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
