/*
 * Builds a record view from the view string in vdef and the record id in pjson._id: first the
 * record's warning item, then every field that the view lists.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;

import rxaa.df.ListViewEx;

public class op_postit extends db_base {

    @Override
    public void init(Activity act) {
        super.init(act);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> lve) {


        this.lve = lve;

        String view = vdef.optString("view");
        String id = pjson.optString("_id");

        try {
            AddWarning(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addAllFieldView(view);

    }
}
