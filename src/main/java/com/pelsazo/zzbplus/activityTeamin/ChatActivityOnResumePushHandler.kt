package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.MsgOneResp
import com.pelsazo.zzbplus.model.PushMsg
import com.pelsazo.zzbplus.model.api

import rxaa.df.Json
import rxaa.df.df

/** Marks the group as read shortly after a pushed message for this chat arrives. */
internal fun ChatActivity.pushMsgHandler(): (PushMsg) -> Unit = { push ->
    val data = Json.jsonToObj(push.dat, MsgOneResp())
    if(data!=null && data.msg.gid == gid)
    {
        push.disableNotify()
        // Cancelling the pending task first means a burst of pushes sends one read call, 2000 ms
        // after the last.
        df.removeOnUi(readTask)
        readTask = df.runOnUi(2000){
            group?.also { api.groupReadMsg(it._id).hideProg().ok {  } }
        }
    }
}
