/*
 * Handles a group fetched before a chat opens: it saves the group to the local table, then starts
 * ChatActivity for gid.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import com.pelsazo.zzbplus.model.db
import com.pelsazo.zzbplus.model.zz_group
import rxaa.df.df

internal class ChatActivityStartChatGroupOk(val cont: Context, val gid: String) : Function1<zz_group, Unit> {
    override fun invoke(it: zz_group) {
        try {
            // Groups flagged isMyself are saved with state set to 1.
            if (it.isMyself) {
                it.state = 1L
            }
            db.zzGroup.insert(it)
        } catch (e: Throwable) {
            // Any insert error is only logged and not rethrown, so startActivity below still runs.
            df.logException(e, false)
        }
        cont.startActivity(cont._ChatActivity(gid))
    }
}
