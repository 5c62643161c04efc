/*
 * Bundles lists of zz_msg and zz_task items with unread_task and unread_memo counts, all
 * defaulting to empty or zero.
 */
package com.belnetia.teamin.model

import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.model.zz_task

class MsgListResp(
        var msg: ArrayList<zz_msg> = arrayListOf(),
        var tasks: ArrayList<zz_task> = arrayListOf(),
        var unread_task: Long = 0,
        var unread_memo: Long = 0
)
