package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import rxaa.df.ActivityEx

/**
 * Generates overloads so Java callers can omit the trailing ids, which then default to 0.
 */
@JvmOverloads
fun Context?._TaskEditActivity(tid: String, cu_id: Long = 0, op_id: Long = 0, prj_id: Long = 0,con_id:Long=0): Intent {
    val intent = Intent(this, TaskEditActivity::class.java)
    ActivityEx.addIntentPara(intent, { act ->
        act as TaskEditActivity
        act.tid = tid

        act.cu_id = cu_id
        act.op_id = op_id
        act.prj_id = prj_id
        act.con_id=con_id
    })
    return intent
}
