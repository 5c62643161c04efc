/*
 * Key selector for the message list: it maps each zz_msg to its _id string.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_msg

internal object ChatActivityListDataMsgId : Function1<zz_msg, String> {
    override fun invoke(it: zz_msg): String {
        return it._id
    }
}
