package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.pelsazo.zzbplus.model.zz_msg

import rxaa.df.ActivityEx
import rxaa.df.Func1

/**
 * The lambda sets these values as fields on the activity. A null point opens send mode, where
 * onSend receives the chosen location.
 */
fun Context?._BaiduMapActivity(point: LatLng?,msg: zz_msg?, onSend: Func1<BDLocation>?=null): Intent {

    return Intent(this, BaiduMapActivity::class.java).apply {
        ActivityEx.addIntentPara(this) {
            (it as BaiduMapActivity).run {
                this.mOnSend = onSend
                this.mPoint = point
                this.mMsg = msg
            }

        }
    }
}
