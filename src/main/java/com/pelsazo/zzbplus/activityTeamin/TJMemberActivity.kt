package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import rxaa.df.ActivityEx

fun Context?._TJMemberActivity(gid: String): Intent {
    val intent = Intent(this, TJMemberActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as TJMemberActivity
        // Any gid, including an empty one, is passed through unchanged.
        act.gid = gid
    })
    return intent
}
