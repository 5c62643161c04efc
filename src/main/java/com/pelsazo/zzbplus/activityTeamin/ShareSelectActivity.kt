package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import com.pelsazo.zzbplus.model.zz_msg

import rxaa.df.ActivityEx

fun Context?._ShareSelectActivity(text: String, msg: zz_msg): Intent {
    val intent = Intent(this, ShareSelectActivity::class.java)
    // Both values reach the activity through its fields when the callback runs.
    ActivityEx.addIntentPara(intent, { act ->
        act as ShareSelectActivity
        act.mText = text
        act.mMsg = msg
    })
    return intent
}
