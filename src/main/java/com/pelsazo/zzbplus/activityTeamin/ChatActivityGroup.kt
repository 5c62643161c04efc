/*
 * Looks up the chat's group in the local zz_group table by the activity's gid and returns the
 * nullable result of toOne.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_group

internal class ChatActivityGroup(val activity: ChatActivity) : Function0<zz_group?> {
    override fun invoke(): zz_group? {
        return db.zzGroup.where(ChatActivityGroupWhere(this)).toOne()
    }
}
