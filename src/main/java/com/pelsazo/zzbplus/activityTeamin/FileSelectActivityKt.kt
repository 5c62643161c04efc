@file:JvmName("FileSelectActivityKt")

package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import java.io.File
import java.util.HashMap
import rxaa.df.ActivityEx
import rxaa.df.Func1

/**
 * The returned intent carries a setup step that gives the new FileSelectActivity its select mode
 * and result callback.
 */
fun Context?._FileSelectActivity(multSelect:Boolean, selectRes: Func1<HashMap<String, File>>): Intent {

    val intent = Intent(this, FileSelectActivity::class.java)
    ActivityEx.addIntentPara(intent) { act ->
        val activity = act as FileSelectActivity
        activity.mMultSelect = multSelect
        activity.mSelectRes = selectRes
    }
    return intent

}
