/*
 * Applies a successful group rename on this device. It sets the group's name, the toolbar title
 * and closes the dialog, then reloads messages and updates matching rows in an open GroupActivity.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.db

internal class ChatActivityEditGroupNameOk(val outer: ChatActivityEditGroupNameConfirm) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The server's reply string is ignored, and the dialog text is used as the new name.
        outer.group.name = outer.dia.text
        outer.activity.viewToolbar.setTitle(outer.dia.text)
        outer.dia.close()
        outer.activity.loadNewMsg()
        val gid = outer.group._id
        // Rename the group in the open group list, if any
        val inst = GroupActivity.inst
        if (inst != null) {
            val session = db.zzGroup.where(ChatActivityEditGroupNameUpdateGroup(gid, this))
            session._initSelect()
            session.addCondition()
            val connect = session.connect
            val sqlStr = session.sqlStr
            // Rows whose _id equals gid are read through one cursor. The name is changed only on
            // each loaded copy passed to updateList, and nothing here writes it back. The finally
            // block closes the cursor even if updateList throws.
            val cursor = connect.db!!.rawQuery(sqlStr, session.sqlArgs)
            try {
                while (cursor.moveToNext()) {
                    val item = session.cursorToObj(cursor)
                    item.name = outer.dia.text
                    GroupActivity.updateList(inst, item)
                }
            } finally {
                cursor.close()
            }
        }
    }

}
