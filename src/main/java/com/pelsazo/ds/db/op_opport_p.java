/*
 * Builds a plain detail screen from the record id in the activity parameters. It adds the access
 * warning, logging any failure, then lays out every field named by the definition's view string.
 */
package com.pelsazo.ds.db;

import android.app.Activity;

import com.pelsazo.ds.model.ObjListItem;

import rxaa.df.ListViewEx;

public class op_opport_p extends db_base {

    @Override
    public void init(Activity swin) {
        super.init(swin);
    }

    @Override
    public void MakeViewCode(ListViewEx<ObjListItem> list) {

        this.lve = list;


        String VIEW = this.vdef.optString("view");
        String _id = pjson.optString("_id");

        try {

            //警告
            AddWarning(_id);

        } catch (Exception e) {

            e.printStackTrace();
        }

        addAllFieldView(VIEW);

    }

}
