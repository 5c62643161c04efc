package com.pelsazo.zzbplus.activityTeamin

import android.content.Context
import android.content.Intent
import java.io.File
import rxaa.df.ActivityEx

internal fun Context?._ImgSendActivity(onSelectPic: (File) -> Unit, file: File): Intent
{
    val intent = Intent(this, ImgSendActivity::class.java)
    // The callback and file are set on the created activity instance, not put into intent extras.
    ActivityEx.addIntentPara(intent, {
        (it as ImgSendActivity).apply {
            this.onSelectPic = onSelectPic
            this.mFile = file
        }
    })
    return intent
}
