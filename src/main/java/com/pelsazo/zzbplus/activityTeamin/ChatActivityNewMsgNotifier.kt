package com.pelsazo.zzbplus.activityTeamin

import com.pelsazo.zzbplus.cfg
import com.pelsazo.zzbplus.model.zz_msg

import rxaa.df.df

/** Shows the sender's name and the message text of an incoming message. */
internal val newMsgNotifier: (zz_msg) -> Unit = { msg ->
    cfg.PeopleMap[msg.sender]?.run {
        // Senders missing from PeopleMap produce no notice at all.
        df.msg(name + "：" + msg.getContentText(), true)
    }
}
