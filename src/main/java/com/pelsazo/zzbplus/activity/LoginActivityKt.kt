@file:JvmName("LoginActivityKt")

package com.pelsazo.zzbplus.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import rxaa.df.ActivityEx

inline fun Context?._LoginActivity(): Intent {
    val intent = Intent(this, com.pelsazo.zzbplus.activity.LoginActivity::class.java)
    // The lambda casts its Activity to LoginActivity; any other type throws ClassCastException.
    ActivityEx.addIntentPara(intent) { act: Activity ->
        act as LoginActivity
        act.disableKilled()

    }
    return intent

}
