/*
 * Builds an Intent for ChooseMemberActivity; the callback passed to ActivityEx.addIntentPara only
 * casts its argument and sets nothing.
 */
package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import rxaa.df.ActivityEx

fun Context?._ChooseMemberActivity(): Intent {

    return Intent(this, ChooseMemberActivity::class.java).apply {
        ActivityEx.addIntentPara(this) {
            it as ChooseMemberActivity
        }
    }
}
