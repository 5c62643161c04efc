package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import rxaa.df.ActivityEx

fun Context?._SelectMemberActivity(onCreate: (act: SelectMemberActivity) -> Unit = {}): Intent {
    val intent = Intent(this, SelectMemberActivity::class.java)
    // The cast assumes the activity built from this intent is SelectMemberActivity.
    ActivityEx.addIntentPara(intent, { act ->
        act as SelectMemberActivity
        act.onCreate = onCreate
    })
    return intent
}
