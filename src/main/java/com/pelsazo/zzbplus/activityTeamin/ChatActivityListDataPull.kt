package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.view.PullListData
import com.pelsazo.zzbplus.view.ShowPullList

internal class ChatActivityListDataPull(val outer: ChatActivityListData3, val setApi: ShowPullList, val pull: PullListData) : Function0<Unit> {
    override fun invoke() {
        // A null gid or a missing current message is sent as an empty string. Both failures and
        // results go back to setApi.
        api.msgList(outer.outer.outer.gid ?: "", pull.isOld, pull.currentDat<zz_msg>()?._id ?: "").activity(outer.outer.outer.context as Context).hideHodianPro().failed(ChatActivityListDataPullError(this)).ok(ChatActivityListDataPullOk(this))
    }
}
