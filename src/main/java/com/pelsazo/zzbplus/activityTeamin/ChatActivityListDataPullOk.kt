/*
 * On success, hands the response's msg list to the ShowPullList together with the PullListData
 * that asked for it.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.belnetia.teamin.model.MsgListResp

internal class ChatActivityListDataPullOk(val outer: ChatActivityListDataPull) : Function1<MsgListResp, Unit> {
    override fun invoke(res: MsgListResp) {
        outer.setApi.onApiRespOK(outer.pull, res.msg)
    }
}
