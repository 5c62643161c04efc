/*
 * Query condition for starting a chat: it matches zz_group rows whose _id equals the gid given
 * when the object was built.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_group
import rxaa.db.SqlSession

internal class ChatActivityStartChatWhere(val gid: String) : Function2<SqlSession.SqlOp<zz_group>, zz_group, Unit> {
    override fun invoke(receiver: SqlSession.SqlOp<zz_group>, it: zz_group) {
        receiver.eq(it._id, gid)
    }
}
