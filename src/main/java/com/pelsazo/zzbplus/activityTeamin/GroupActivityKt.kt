@file:JvmName("GroupActivityKt")

package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

fun Context?._GroupActivity(autoClose: Boolean): Intent
{
    // An already open GroupActivity is finished before the new intent is built.
    if (autoClose) {
        GroupActivity.inst?.finish()
    }

    val intent = Intent(this, GroupActivity::class.java)
    // disableKilled is called on the new activity instance.
    ActivityEx.addIntentPara(intent) {
        (it as GroupActivity).disableKilled()
    }
    return intent
}
