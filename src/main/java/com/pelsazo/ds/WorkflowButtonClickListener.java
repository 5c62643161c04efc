/*
 * On click, asks the server for the workflow list of the item whose id is the part of its "_id"
 * before the first "|"; a WorkflowListCallback handles the reply and reads this listener's item
 * and activity.
 */
package com.pelsazo.ds;

import android.app.Activity;
import android.view.View;

import com.pelsazo.ds.model.ObjListItem;

class WorkflowButtonClickListener implements View.OnClickListener {

    final FsClass fsClass;
    final ObjListItem dat;
    final Activity swin;

    WorkflowButtonClickListener(FsClass fsClass, ObjListItem dat, Activity swin) {
        this.fsClass = fsClass;
        this.dat = dat;
        this.swin = swin;
    }

    public void onClick(View v) {
        // For example, "_id" "12|34" requests workflows for "12"; an "_id" without "|" is used
        // whole.
        apiDS.funselectworkflow(
                        dat.getD().optString("_id").split("\\|")[0])
                .ok(new WorkflowListCallback(this));
    }
}
