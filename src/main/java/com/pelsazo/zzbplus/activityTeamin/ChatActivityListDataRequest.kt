package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.view.PullListData
import com.pelsazo.zzbplus.view.ShowPullList
import rxaa.df.df

/**
 * Api step of the chat's pull list: asks the server for the page of messages the pull wants
 * (ChatActivityListDataPull) on the UI thread.
 */
internal class ChatActivityListDataRequest(val activity: ChatActivity) : (ShowPullList<zz_msg, String>, PullListData<zz_msg>) -> Unit {
    override fun invoke(setApi: ShowPullList<zz_msg, String>, pull: PullListData<zz_msg>) {
        df.runOnUi(ChatActivityListDataPull(this, setApi, pull))
    }
}
