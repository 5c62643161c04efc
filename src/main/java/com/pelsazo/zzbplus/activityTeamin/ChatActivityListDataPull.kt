/*
 * Fetches one page of chat messages from the server. It sends the group id (empty when gid is
 * null), the pull direction and the current item's _id as the cursor (also empty when there is
 * none). Failure goes to ChatActivityListDataPullError and success to ChatActivityListDataPullOk.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import com.pelsazo.zzbplus.model.api
import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.view.PullListData
import com.pelsazo.zzbplus.view.ShowPullList

internal class ChatActivityListDataPull(val outer: ChatActivityListDataRequest, val setApi: ShowPullList<zz_msg, String>, val pull: PullListData<zz_msg>) : Function0<Unit> {
    override fun invoke() {
        api.msgList(outer.activity.gid ?: "", pull.isOld, pull.currentDat()?._id ?: "").activity(outer.activity.context as Context).hideHodianPro().failed(ChatActivityListDataPullError(this)).ok(ChatActivityListDataPullOk(this))
    }
}
