/*
 * Handles a pick in a single-choice list of options held in dbfsv. The chosen option's value is
 * shown in the text view, its index is stored in the item's data under the field name, and its
 * value is stored under the field name plus _search.
 */
package com.pelsazo.ds;

import android.content.DialogInterface;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.hyquick.databinding.ObjFsEditShuzizhuangtaiBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    class ZidingyiChoiceListener implements DialogInterface.OnClickListener {
        final BindObjView owner;
        final ObjFsEditShuzizhuangtaiBinding binding;
        final JSONArray dbfsv;
        final ObjListItem dat;
        final JSONObject field;

        ZidingyiChoiceListener(BindObjView view, ObjFsEditShuzizhuangtaiBinding binding, JSONArray dbfsv, ObjListItem dat,
                JSONObject field) {
            this.owner = view;
            this.binding = binding;
            this.dbfsv = dbfsv;
            this.dat = dat;
            this.field = field;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {

                // which is the list position, so the dialog's items must follow dbfsv order;
                // picking an option with index "2" and value "Done" shows "Done" and stores "2"
                // and "Done".
                binding.shuzizhuangtai.setText(dbfsv.optJSONObject(which).optString("value"));
                dat.getD().put(field.optString("field"), dbfsv.optJSONObject(which).optString("index"));
                dat.getD().put(field.optString("field") + "_search", dbfsv.optJSONObject(which).optString("value"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        }
    }
