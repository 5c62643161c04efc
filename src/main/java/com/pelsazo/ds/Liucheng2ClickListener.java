/*
 * A click asks apiDS for the workflows of one list item and hands the reply to
 * Liucheng2ListCallback, which shows the chooser dialog.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.view.View;

import com.pelsazo.ds.model.ObjListItem;

    class Liucheng2ClickListener implements View.OnClickListener {
        final BindObjView owner;
        final ObjListItem dat;
        final Activity swin;

        Liucheng2ClickListener(BindObjView view, ObjListItem dat, Activity swin) {
            this.owner = view;
            this.dat = dat;
            this.swin = swin;
        }

        @Override
        public void onClick(View v) {
            // Only the part of _id before the first '|' is sent, so "A|B" queries "A".
            apiDS.funselectworkflow(dat.getD().optString("_id").split("\\|")[0])
                    .ok(new Liucheng2ListCallback(this));

        }
    }
