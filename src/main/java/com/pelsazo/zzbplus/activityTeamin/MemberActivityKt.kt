@file:JvmName("MemberActivityKt")

package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

/**
 * Activity Intent创建器
 */
fun Context?._MemberActivity(): Intent {
    val intent = Intent(this, MemberActivity::class.java)

    // This screen takes no parameters, so the block only casts the started activity.
    ActivityEx.addIntentPara(intent) {
        val act = it as MemberActivity  

    }
    return intent;
}
