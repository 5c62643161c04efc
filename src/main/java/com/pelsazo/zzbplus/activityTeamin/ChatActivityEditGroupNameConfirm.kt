/*
 * Runs when the group rename dialog is confirmed: it sends the dialog's text and the group's _id
 * to the rename API and passes success to ChatActivityEditGroupNameOk.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.zz_group
import com.pelsazo.zzbplus.view.Dialog_edit

internal class ChatActivityEditGroupNameConfirm(val activity: ChatActivity, val dia: Dialog_edit, val group: zz_group) : Runnable {
    override fun run() {
        val text = dia.text
        api.groupRename(text, group._id).ok(ChatActivityEditGroupNameOk(this))
    }

}
