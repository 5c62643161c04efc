@file:JvmName("MsgDetailActivityKt")

package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

/**
 * Activity Intent创建器
 */
fun Context?._MsgDetailActivity(msgId:String): Intent {
    val intent = Intent(this, MsgDetailActivity::class.java)

    ActivityEx.addIntentPara(intent) {
        val act = it as MsgDetailActivity
        // msgId is set as a field on the activity instance the block receives, not as an intent
        // extra.
        act.msgId=msgId
    }
    return intent;
}
