/*
 * Query condition for ChatActivityGroup: it compares _id with the activity's gid. When gid is null
 * it uses "-", so a value is always given.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_group
import rxaa.db.SqlSession

internal class ChatActivityGroupWhere(val outer: ChatActivityGroup) : Function2<SqlSession.SqlOp<zz_group>, zz_group, Unit> {
    override fun invoke(receiver: SqlSession.SqlOp<zz_group>, it: zz_group) {
        receiver.eq(it._id, outer.activity.gid ?: "-")
    }
}
