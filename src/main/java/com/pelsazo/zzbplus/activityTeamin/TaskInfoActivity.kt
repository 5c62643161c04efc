package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import rxaa.df.ActivityEx

fun Context?._TaskInfoActivity(tid: String): Intent {
    val intent = Intent(this, TaskInfoActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as TaskInfoActivity
        // tid is assigned as given, with no empty check here.
        act.tid = tid
    })
    return intent
}
