@file:JvmName("MemberInfoActivityKt")

package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import com.pelsazo.zzbplus.model.PeopleInfo
import rxaa.df.ActivityEx

/**
 * Activity Intent创建器
 */
fun Context?._MemberInfoActivity(user:PeopleInfo): Intent {
    val intent = Intent(this, MemberInfoActivity::class.java)

    ActivityEx.addIntentPara(intent) {
        // The block receives the activity instance. User is assigned to it directly rather than
        // put in the intent's extras.
        val act = it as MemberInfoActivity
        act.user=user  //用户
    }
    return intent;
}
