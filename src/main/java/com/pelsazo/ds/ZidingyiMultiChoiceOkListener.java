/*
 * Commits a multi-choice dialog. It walks the checked flags shared with
 * ZidingyiMultiChoiceToggleListener and joins the index and value of each checked dbfsv option
 * with commas. The values are shown in the text view, the indexes are stored under the field name
 * and the values under the field name plus _search.
 */
package com.pelsazo.ds;

import android.content.DialogInterface;

import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.hyquick.databinding.ObjFsEditSzztduoxuanBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    class ZidingyiMultiChoiceOkListener implements DialogInterface.OnClickListener {
        final BindObjView owner;
        /**
         * The flags line up with dbfsv by position, so boo[i] marks option i as checked.
         */
        final boolean[] boo;
        final JSONArray dbfsv;
        final ObjFsEditSzztduoxuanBinding binding;
        final ObjListItem dat;
        final JSONObject field;

        ZidingyiMultiChoiceOkListener(BindObjView view, boolean[] boo, JSONArray dbfsv, ObjFsEditSzztduoxuanBinding binding,
                ObjListItem dat, JSONObject field) {
            this.owner = view;
            this.boo = boo;
            this.dbfsv = dbfsv;
            this.binding = binding;
            this.dat = dat;
            this.field = field;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // 存放所有选中的条目的index
            String index = "";
            String rs = "";
            // Each index and its value are appended together, each with a trailing comma, so both
            // strings always hold the same number of entries.
            for (int i = 0; i < boo.length; i++) {
                if (boo[i]) {
                    index += dbfsv.optJSONObject(i).optString("index") + ",";
                    rs += dbfsv.optJSONObject(i).optString("value") + ",";

                }
            }

            // 去掉末尾的逗号
            if (rs.length() > 0) {
                // Both strings are trimmed, so checking items 1 and 3 stores "1,3" beside "A,C". With
                // nothing checked, both strings stay empty.
                rs = rs.substring(0, rs.length() - 1);
                index = index.substring(0, index.length() - 1);
            }

            try {
                binding.szztduoxuan.setText(rs);
                dat.getD().put(field.optString("field"), index);
                dat.getD().put(field.optString("field") + "_search", rs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
