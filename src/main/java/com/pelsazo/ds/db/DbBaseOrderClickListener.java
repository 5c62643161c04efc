/*
 * Click handler that starts order generation for record id through owner.shengchengdingdan. The
 * boolean passed says whether the linked opportunity should be marked successful. It asks the user
 * only when the record has a linked opportunity.
 */
package com.pelsazo.ds.db;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.pelsazo.ds.DsClass;

import org.json.JSONObject;

class DbBaseOrderClickListener implements android.content.DialogInterface.OnClickListener {
    final db_base owner;
    final String id;
    DbBaseOrderClickListener(db_base owner, String id){
        this.owner = owner;
        this.id = id;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject obj = DsClass.getInst().getds_d(id);
            // optInt gives 0 when "op_id" is absent, so such records go straight to generation
            // with false.
            if (obj.optInt("op_id") > 0) {
                // The dialog can't be cancelled, so one of its two buttons makes the choice:
                // confirm passes true, cancel passes false.
                new AlertDialog.Builder(owner.swin)
                        .setTitle("提示")
                        .setCancelable(false)
                        .setMessage("是否在生成订单时,将对应的关联机会状态变成成功?")
                        .setPositiveButton("确定", (d, w) -> {
                            owner.shengchengdingdan(id, true);

                        })
                        .setNegativeButton("取消", (d, w) -> owner.shengchengdingdan(id, false)).show();
            } else {
                owner.shengchengdingdan(id, false);
            }
        } catch (Exception e) {
            // A failed record lookup is only printed, and no order is generated.
            e.printStackTrace();
        }
    }

}
