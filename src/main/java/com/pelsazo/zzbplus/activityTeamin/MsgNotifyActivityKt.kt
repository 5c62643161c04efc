@file:JvmName("MsgNotifyActivityKt")

package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

/**
 * 单例 Activity Intent创建器
 */
fun Context?._MsgNotifyActivity(): Intent {

    (MsgNotifyActivity.inst)?.finish()

    // Any running instance was finished just above, so the activity this intent starts replaces
    // it.
    val intent = Intent(this, MsgNotifyActivity::class.java)

    ActivityEx.addIntentPara(intent) {
        val act = it as MsgNotifyActivity  

    }
    return intent;
}
