package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import rxaa.df.ActivityEx

fun Context?._MultiMemberActivity(onCreate: (act: MultiMemberActivity) -> Unit = {}): Intent {
    val intent = Intent(this, MultiMemberActivity::class.java)
    // The cast assumes the activity built from this intent is MultiMemberActivity.
    ActivityEx.addIntentPara(intent, { act ->
        act as MultiMemberActivity
        act.onCreate = onCreate
    })
    return intent
}
