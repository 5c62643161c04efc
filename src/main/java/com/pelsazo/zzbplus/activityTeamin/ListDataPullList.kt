/*
 * Returns a factory that builds the chat's pull list on its list and pull views, wired to the
 * request API, the gid filter and the show-new callback.
 */
package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.model.zz_msg
import com.pelsazo.zzbplus.view.ShowPullList

fun ChatActivity.getListDataPullList(): ()-> ShowPullList<zz_msg,String> {
  return {
    ShowPullList(
      this, lvListViewMsg, pullView1
      , ChatActivityListDataMsgId
      , ChatActivityListDataMsgTable
      , true
    ).setApi(ChatActivityListDataRequest(this)).setWhere(getListDataWhere()).onShowNew(getListDataShowNew())

  }

}
