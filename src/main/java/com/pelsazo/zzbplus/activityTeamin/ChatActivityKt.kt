@file:JvmName("ChatActivityKt")

package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import rxaa.df.ActivityEx

fun Context?._ChatActivity(gid: String): Intent {
    // Any existing instance is finished before a new one is requested.
    ChatActivity.inst?.also { it.finish() }
    val intent = Intent(this, ChatActivity::class.java)
    ActivityEx.addIntentPara(intent) { act ->
        (act as ChatActivity).gid = gid
    }
    return intent.apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
