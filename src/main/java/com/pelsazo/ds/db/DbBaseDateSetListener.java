/*
 * Date-picker callback for a reimbursement entry: it writes the chosen date into ret under
 * "reimburse_date" and shows it in binding.date.
 */
package com.pelsazo.ds.db;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelsazo.hyquick.databinding.CostdetailBaoxiaoBinding;

import org.json.JSONObject;

class DbBaseDateSetListener implements DatePickerDialog.OnDateSetListener {
    final JSONObject ret;
    final CostdetailBaoxiaoBinding binding;
    final db_base owner;

    DbBaseDateSetListener(db_base owner,JSONObject ret,CostdetailBaoxiaoBinding binding){
        this.owner = owner;
        this.ret = ret;
        this.binding = binding;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months run from 0, hence the +1; month 0 and day 5 give "-01-05" after the
        // year.
        String str = String.format(
                "%d-%02d-%02d", year, month + 1, dayOfMonth);
        try {
            // A failed put is ignored, but the label below is still updated.
            ret.put("reimburse_date", str);
        } catch (Exception ignored) {
        }
        binding.date.setText(str);
    }
}
