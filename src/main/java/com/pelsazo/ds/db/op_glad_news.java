/*
 * Sets a dedicated list binding name for these records and builds their detail view from the
 * stored view field list, after adding any warning for the record.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;

import rxaa.df.ListViewEx;

public class op_glad_news extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);
        DefList_bindobj_name = "listobj_glad_news";
    }


    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> view) {
        lve = view;

        String vs = vdef.optString("view");
        String id = pjson.optString("_id");
        try {
            AddWarning(id);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        addAllFieldView(vs);

    }


}
